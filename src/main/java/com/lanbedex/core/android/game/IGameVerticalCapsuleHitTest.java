/*
 * Describes an upright capsule for hit tests by its position, height and radius, as floats.
 */
package com.lanbedex.core.android.game;

/**
 * 竖直胶囊型判定组件
 */
public interface IGameVerticalCapsuleHitTest
{
    float getVerticalCapsuleHitTestHeight();

    float getVerticalCapsuleHitTestRadius();

    float getVerticalCapsuleHitTestX();

    float getVerticalCapsuleHitTestY();
}
