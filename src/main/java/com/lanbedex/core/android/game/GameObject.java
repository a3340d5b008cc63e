/*
 * Base of the drawing tree: every object keeps a position, offset and size in standard display
 * units, and converts them to pixels with the ratio of screen size to the standard size. update
 * runs updateSelf then updateChilds; draw saves the canvas, moves it to the pixel position, lets
 * subclasses scale it, asks the listeners, then draws self, children and onDrawn, and restores.
 * Children drawn through drawChild start from the already moved canvas, so their positions are
 * relative to the parent.
 */
package com.lanbedex.core.android.game;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.lanbedex.core.vector.Vector2DF;

import java.util.ArrayList;

/**
 * 游戏对象基类
 */
public abstract class GameObject
{
    /**
     * 获取对象的位置（标准显示区域尺寸下）
     */
    public Vector2DF getPosition()
    {
        // Returns the stored vector itself, so resetting it in place moves the object.
        return _Position;
    }

    private Vector2DF _Position = new Vector2DF();

    /**
     * 设置对象的位置
     */
    public void setPosition(Vector2DF value)
    {
        _Position = value;
    }

    /**
     * 获取从位置到对象左上角的偏移
     */
    public Vector2DF getPositionOffset()
    {
        return _PositionOffset;
    }

    private Vector2DF _PositionOffset = new Vector2DF();

    /**
     * 获取对象的尺寸（标准显示区域尺寸下）
     */
    public Vector2DF getSize()
    {
        return _Size;
    }

    private Vector2DF _Size = new Vector2DF();

    /**
     * 获取标准显示区域尺寸，位置和尺寸都以它为准；未设置时为屏幕尺寸，即缩放为1
     */
    public Vector2DF getStandardDisplayAreaSize()
    {
        if (_StandardDisplayAreaSize == null)
        {
            // Computed once on first use and kept afterwards.
            _StandardDisplayAreaSize = new Vector2DF(GameMaster.getScreenWidth(), GameMaster.getScreenHeight());
        }
        return _StandardDisplayAreaSize;
    }

    private Vector2DF _StandardDisplayAreaSize = null;

    /**
     * 获取尺寸的显示区域修正缩放：每个方向上屏幕像素尺寸除以标准显示区域尺寸
     */
    public Vector2DF getDisplayAreaFixScaleForSize()
    {
        Vector2DF standard = getStandardDisplayAreaSize();
        // Standard 240x400 on a 480x800 screen gives 2x2.
        return new Vector2DF(GameMaster.getScreenWidth() / standard.getX(), GameMaster.getScreenHeight() / standard.getY());
    }

    public void update()
    {
        updateSelf();
        updateChilds();
    }

    protected void updateSelf()
    {
    }

    protected void updateChilds()
    {
    }

    /**
     * 绘制：画布移到对象的像素位置，依次调用绘制监听、drawSelf、drawChilds、onDrawn；
     * 只保存和恢复画布各一次，监听中对画布的保存可以留到后绘制的对象
     */
    public void draw(Canvas c, Rect drawArea)
    {
        c.save();
        Vector2DF scale = getDisplayAreaFixScaleForSize();
        // Position 100,50 with scale 2x2 moves the canvas to 200,100.
        c.translate(getPosition().getX() * scale.getX(), getPosition().getY() * scale.getY());
        operateCanvasForParentAbsoluteSize(c);
        // A false from any listener skips self, children and onDrawn; the restore below still
        // runs.
        if (onDrawing(c, drawArea))
        {
            drawSelf(c, drawArea);
            drawChilds(c, drawArea);
            onDrawn(c, drawArea);
        }
        c.restore();
    }

    /**
     * 根据父相对大小操作画笔，根对象没有父对象，不进行操作
     */
    protected void operateCanvasForParentAbsoluteSize(Canvas canvas)
    {
    }

    /**
     * 调用绘制监听，任何一个返回false则不再绘制本对象
     */
    private boolean onDrawing(Canvas c, Rect drawArea)
    {
        if (_DrawingListenerList != null)
        {
            for (OnDrawingListener listener : _DrawingListenerList)
            {
                // Listeners run in the order added; after the first false the rest are not asked.
                if (!listener.OnDrawingEvent(this, c, drawArea))
                {
                    return false;
                }
            }
        }
        return true;
    }

    protected void drawSelf(Canvas c, Rect drawArea)
    {
    }

    protected void drawChilds(Canvas c, Rect drawArea)
    {
    }

    protected void onDrawn(Canvas c, Rect drawArea)
    {
    }

    /**
     * 绘制一个子对象
     */
    protected void drawChild(GameObject child, Canvas c, Rect drawArea)
    {
        // The child saves and restores on its own, leaving this canvas as it was.
        child.draw(c, drawArea);
    }

    /**
     * 添加绘制前的处理方法（委托）
     */
    public void addOnDrawingListener(OnDrawingListener listener)
    {
        // The list is created with the first listener; null means none.
        if (_DrawingListenerList == null)
        {
            _DrawingListenerList = new ArrayList<OnDrawingListener>();
        }
        _DrawingListenerList.add(listener);
    }

    private ArrayList<OnDrawingListener> _DrawingListenerList = null;

    /**
     * 绘制前的处理委托，返回false则不绘制对象
     */
    public interface OnDrawingListener
    {
        boolean OnDrawingEvent(Object sender, Canvas c, Rect drawArea);
    }
}
