package com.lanbedex.core.game.crosswisewar;

/**
 * 代表冷却的接口
 */
public interface ICooling {
}
