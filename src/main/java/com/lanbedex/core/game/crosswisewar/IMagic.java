/*
 * A magic skill that can be released and that exposes an ICooling.
 */
package com.lanbedex.core.game.crosswisewar;

/**
 * 魔法技能接口
 */
public interface IMagic extends IObj, IValuable, IIntangible {

	/**
	 * 释放魔法
	 */
	void release();
	
	 ICooling getCooling();
}
