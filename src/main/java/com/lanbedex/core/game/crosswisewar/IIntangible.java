package com.lanbedex.core.game.crosswisewar;

/**
 * 代表一个虚体的接口
 */
public interface IIntangible {
}
