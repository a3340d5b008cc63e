package com.lanbedex.core.game.crosswisewar;

/**
 * 基础接口
 */
public interface IBase {
}
