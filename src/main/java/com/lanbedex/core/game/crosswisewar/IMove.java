package com.lanbedex.core.game.crosswisewar;

/**
 * 代表能移动的物品的接口
 */
public interface IMove {
	/**
	 * 移动一步
	 */
	boolean move();
}
