package com.lanbedex.core.game.crosswisewar;

/**
 * 代表一个国家的接口
 */
public interface INation {
	/**
	 * @返回 是否是正义的一方
	 */
	boolean getIsRighteous();
}
