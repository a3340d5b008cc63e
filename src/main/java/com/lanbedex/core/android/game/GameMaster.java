/*
 * Logging tagged with the caller's simple class name, and the screen size in pixels from the
 * system display metrics, which GameObject uses to turn standard units into pixels.
 */
package com.lanbedex.core.android.game;

import android.content.res.Resources;
import android.util.Log;

/**
 * 游戏的全局操作
 */
public class GameMaster
{
    /**
     * 记录日志，以发送者的类名为标签
     */
    public static void log(Object sender, String message)
    {
        Log.i(sender.getClass().getSimpleName(), message);
    }

    /**
     * 获取屏幕的像素宽度
     */
    public static int getScreenWidth()
    {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕的像素高度
     */
    public static int getScreenHeight()
    {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
