/*
 * Edges of an axis-aligned rectangle used for hit tests, as floats.
 */
package com.lanbedex.core.android.game;

/**
 * 矩形判定组件
 */
public interface IGameRectHitTest
{
    float getRectHitTestBottom();

    float getRectHitTestLeft();

    float getRectHitTestRight();

    float getRectHitTestTop();
}
