package com.lanbedex.core.android.game;

/**
 * 根对象：绘制树的根，如场景
 */
public abstract class GameRootObject extends GameObject
{
}
