/*
 * Activity base class with helpers that set full-screen and keep-screen-on window flags, plus an
 * optional method-tracing switch. When the flag is on, tracing starts on each resume into a trace
 * named "debug" and stops on each pause.
 */
package com.lanbedex.core.android;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

// 基础程序活动区，继承自基础活动区
public class BaseActivity extends Activity
{

    // 设置全屏
    public void setFullScreen()
    {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android requires this before the activity's content is set, so setFullScreen must be
        // called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
    }

    // 让屏幕不暗
    public void setNoSleep()
    {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 调试追踪模式
     */
    private boolean _IsTraceEnable = false;

    @Override
    protected void onPause()// 当Activity暂停时
    {

        super.onPause();
        if (_IsTraceEnable)
        {
            android.os.Debug.stopMethodTracing();
        }
    }

    @Override
    protected void onResume()
    // 当Activity开始时
    {

        super.onResume();

        // The flag is read at each resume, so setIsTraceEnable takes effect from the next resume
        // and pause.
        if (_IsTraceEnable)
        {
            android.os.Debug.startMethodTracing("debug");
        }
    }

    /**
     * 获取是否调试追踪模式
     */
    public boolean getIsTraceEnable()
    {
        return _IsTraceEnable;
    }

    /**
     * 设置是否调试追踪模式
     */
    public void setIsTraceEnable(boolean value)
    {
        _IsTraceEnable = value;
    }

    /**
     * 设置调试追踪模式为默认值(false)
     */
    public void setIsTraceEnableToDefault()
    {
        setIsTraceEnable(false);
    }
}
