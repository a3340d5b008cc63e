package com.lanbedex.core.game.crosswisewar;

/**
 * 代表一颗子弹的接口
 */
public interface IBullet extends IObj {
}
