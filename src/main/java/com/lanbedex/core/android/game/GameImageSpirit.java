/*
 * Spirit that draws one bitmap scaled into its image size, converted from standard display units
 * to pixels.
 */
package com.lanbedex.core.android.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lanbedex.core.vector.Vector2DF;

/**
 * 图像精灵：在自身位置按图像尺寸绘制位图
 */
public class GameImageSpirit extends GameSpirit
{
    public GameImageSpirit(Bitmap bitmap)
    {
        _Image = new GameImage(bitmap);
    }

    public GameImage getImage()
    {
        return _Image;
    }

    private GameImage _Image;

    @Override
    protected void drawSelf(Canvas c, Rect drawArea)
    {
        Vector2DF size = getImage().getSize();
        Vector2DF scale = getDisplayAreaFixScaleForSize();
        // A null source rectangle takes the whole bitmap; the target starts at 0,0 because draw
        // has already translated the canvas. Size 50x40 at scale 1.5x2 fills 75x80 pixels.
        c.drawBitmap(getImage().getBitmap(), null, new RectF(0, 0, size.getX() * scale.getX(), size.getY() * scale.getY()), null);
    }
}
