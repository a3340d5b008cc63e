/*
 * Replaces the selection of an EditText with the given text, or inserts it at the cursor, then
 * either selects the new text or places the cursor after it.
 */
package com.lanbedex.core.android;

import android.widget.EditText;

/**
 * 文本框的常用操作
 */
public class EditTextOperation
{
    /**
     * 用指定文本替换选中的文本，没有选中时插入到光标处
     *
     * @param selectInsertedText 插入的文本是否保持选中，否则光标停在它之后
     */
    public static void replaceSelectedText(EditText editText, String text, boolean selectInsertedText)
    {
        // Start may lie after end when the user selected backward, so 7 and 3 become the range
        // 3..7.
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        editText.getText().replace(start, end, text);
        if (selectInsertedText)
            editText.setSelection(start, start + text.length());
        else
            editText.setSelection(start + text.length());
    }
}
