/*
 * Reports the current frame count; scenes count it, and spirits ask their parent.
 */
package com.lanbedex.core.android.game;

public interface ICurrentFrameNumberSupport
{
    long getCurrentFrameNumber();// 获取当前帧编号
}
