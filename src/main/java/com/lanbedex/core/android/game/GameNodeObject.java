/*
 * Game object that sits in a GameObjectList and leans on its parent: the standard display area
 * size is looked up the parent chain, and drawing is scaled by the parent's pixel size, so what a
 * node draws after the translate is in fractions of its parent.
 */
package com.lanbedex.core.android.game;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.lanbedex.core.vector.Vector2DF;

/**
 * 节点对象：有父对象的游戏对象
 */
public abstract class GameNodeObject extends GameObject
{
    /**
     * 获取父对象，即加入的GameObjectList的所有者
     */
    public GameObject getParent()
    {
        return _Parent;
    }

    private GameObject _Parent = null;

    /**
     * Package-private, so only code in this package, such as GameObjectList.add, can set it.
     */
    void setParent(GameObject value)
    {
        _Parent = value;
    }

    /**
     * 在父对象中时使用父对象（最终为根对象）的标准显示区域尺寸
     */
    @Override
    public Vector2DF getStandardDisplayAreaSize()
    {
        return getParent() == null ? super.getStandardDisplayAreaSize() : getParent().getStandardDisplayAreaSize();
    }

    /**
     * 根据父相对大小操作画笔：按父对象的绝对大小（像素尺寸）缩放
     */
    @Override
    protected void operateCanvasForParentAbsoluteSize(Canvas canvas)
    {
        Vector2DF size = getParentAbsoluteSize();
        canvas.scale(size.getX(), size.getY());
    }

    /**
     * 根据父相对大小操作矩阵：按父对象的绝对大小（像素尺寸）缩放
     */
    protected void operateMatrixForParentAbsoluteSize(Matrix matrix)
    {
        Vector2DF size = getParentAbsoluteSize();
        matrix.postScale(size.getX(), size.getY());
    }

    private Vector2DF getParentAbsoluteSize()
    {
        // Requires a parent: a node drawn while getParent() is null throws NullPointerException
        // here. Parent size 100x50 at scale 2x2 gives 200x100.
        Vector2DF size = getParent().getSize();
        Vector2DF scale = getParent().getDisplayAreaFixScaleForSize();
        return new Vector2DF(size.getX() * scale.getX(), size.getY() * scale.getY());
    }
}
