package com.lanbedex.core.game.crosswisewar;

/**
 * 代表一个国家的接口
 */
public interface INation {
	/**
	 * @return 是否是正义的一方
	 */
	boolean getIsRighteous();
}
