/*
 * Mutable pair of floats, zero by default; reset writes both through the setters, so a shared
 * instance changes for every holder.
 */
package com.lanbedex.core.vector;

/**
 * 二维浮点向量
 */
public class Vector2DF
{
    public Vector2DF()
    {
    }

    public Vector2DF(float x, float y)
    {
        reset(x, y);
    }

    public float getX()
    {
        return _X;
    }

    private float _X = 0;

    public void setX(float value)
    {
        _X = value;
    }

    public float getY()
    {
        return _Y;
    }

    private float _Y = 0;

    public void setY(float value)
    {
        _Y = value;
    }

    /**
     * 重设两个分量
     */
    public void reset(float x, float y)
    {
        setX(x);
        setY(y);
    }
}
