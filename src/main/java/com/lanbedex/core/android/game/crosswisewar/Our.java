/*
 * Nation whose getIsRighteous is always true.
 */
package com.lanbedex.core.android.game.crosswisewar;

/**
 * 我方：正义的一方
 */
public class Our extends Nation
{
    public boolean getIsRighteous()
    {
        return true;
    }
}
