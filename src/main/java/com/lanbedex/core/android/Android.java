/*
 * Static helpers over the platform: the external storage root directory, and opening a URL through
 * an ACTION_VIEW intent that the system hands to an app able to show it.
 */
package com.lanbedex.core.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * 安卓系统的常用操作
 */
public class Android
{
    /**
     * 获取SD卡的根目录
     */
    public static File getSDCardDirectory()
    {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * 打开网址
     */
    public static void openUrl(Context context, String url)
    {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
