/*
 * Ad view that can be inflated from layout XML through its two-argument constructor and can take
 * itself out of a RelativeLayout parent.
 */
package com.lanbedex.core.android.admob;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.admob.android.ads.AdView;

/**
 * 扩展的广告视图
 */
public class AdmobViewEx extends AdView
{
    public AdmobViewEx(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * 从所在的布局中移除广告
     */
    public void removeFrom(RelativeLayout parent)
    {
        parent.removeView(this);
    }
}
