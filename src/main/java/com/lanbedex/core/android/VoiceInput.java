/*
 * Speech input through the platform recognizer: IsSupport checks that some activity handles the
 * recognize intent, Call launches it, and GetInputStrings reads the candidates from the Intent
 * delivered to onActivityResult.
 */
package com.lanbedex.core.android;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import java.util.ArrayList;

/**
 * 语音输入
 */
public class VoiceInput
{
    /**
     * 是否有可用的语音识别程序
     */
    public static boolean IsSupport(Activity activity)
    {
        // Callers should check this before Call, since starting an intent that no activity handles
        // throws ActivityNotFoundException.
        return !activity.getPackageManager()
                .queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty();
    }

    /**
     * 调用语音识别，结果通过activity的onActivityResult以requestCode返回
     */
    public static void Call(Activity activity, int promptRes, int maxResults, int requestCode)
    {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, activity.getString(promptRes));
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, maxResults);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 获取识别出的文本
     */
    public static ArrayList<String> GetInputStrings(Intent data)
    {
        // Null when data carries no results extra.
        return data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
    }
}
