/*
 * Nation whose getIsRighteous is always false.
 */
package com.lanbedex.core.android.game.crosswisewar;

/**
 * 敌方
 */
public class Enemy extends Nation
{
    public boolean getIsRighteous()
    {
        return false;
    }
}
