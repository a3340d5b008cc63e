package com.lanbedex.core.game.crosswisewar;

/**
 * 代表一个时代的接口
 */
public interface IAge extends IBase, IIntangible {
	/**
	 * 向下一个时代跳进
	 */
	void UpToNextAge();
}
