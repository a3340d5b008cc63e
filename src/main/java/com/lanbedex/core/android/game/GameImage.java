/*
 * Pairs a bitmap with the size it is drawn at, first set to the bitmap's pixel width and height.
 */
package com.lanbedex.core.android.game;

import android.graphics.Bitmap;

import com.lanbedex.core.vector.Vector2DF;

/**
 * 图像：位图和它的绘制尺寸（标准显示区域尺寸下，默认为位图尺寸）
 */
public class GameImage
{
    public GameImage(Bitmap bitmap)
    {
        _Bitmap = bitmap;
        _Size = new Vector2DF(bitmap.getWidth(), bitmap.getHeight());
    }

    public Bitmap getBitmap()
    {
        return _Bitmap;
    }

    private Bitmap _Bitmap;

    public Vector2DF getSize()
    {
        // The vector itself is returned, so resetting it changes the drawn size.
        return _Size;
    }

    private Vector2DF _Size;
}
