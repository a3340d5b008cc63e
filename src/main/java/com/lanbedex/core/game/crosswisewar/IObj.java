package com.lanbedex.core.game.crosswisewar;

import com.lanbedex.core.vector.Vector2DF;

/**
 * 代表场景中一个物品的接口
 */
public interface IObj {
	/**
	 * @return 所属国家
	 */
	INation getNation();

	/**
	 * @return 在场景中的位置
	 */
	Vector2DF getPositionInScene();

	/**
	 * @return 所在的场景
	 */
	IScene getParentScene();
}
