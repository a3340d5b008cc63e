package com.lanbedex.core.game.crosswisewar;

/**
 * 代表上帝（游戏规则）的接口
 */
public interface IGod {
}
