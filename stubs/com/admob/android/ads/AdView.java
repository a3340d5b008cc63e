/*
 * Stand-in for the AdMob SDK's AdView, which no registry serves: ads are not rebuilt here. It is a
 * plain clickable view that shows an "Ad" area, and it ignores the ad attributes of the layout.
 */
package com.admob.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView
{
    public AdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFF424242);
        setTextColor(Color.WHITE);
        setClickable(true);
    }
}
