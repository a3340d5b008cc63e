package com.lanbedex.core.game.crosswisewar;

import com.lanbedex.core.vector.Vector2DF;

import java.util.ArrayList;

/**
 * A battlefield scene. It holds its objects, maps 0 to 1 positions to real positions, and finds a
 * nation's entities within a range.
 */
public interface IScene {

	/**
	 * @返回 当前场景中的所有物品，这个List是可读写的
	 */
	ArrayList<IObj> getChildrenList();

	/**
	 * 获得在场景中的一个位置
	 * 
	 * @参数 position 用 0 ~ 1 表示的位置
	 * @返回 场景中的真实位置
	 */
	float getPositionInScene(float position);

	/**
	 * @返回 地平线的位置
	 */
	float getHorizonPoint();

	/**
	 * @返回 左边敌人的入场点
	 */
	float getLeftEnterPoint();

	/**
	 * @返回 右边敌人的入场点
	 */
	float getRightEnterPoint();

	/**
	 * @返回 场景的总宽度
	 */
	int getTotalWidth();

	/**
	 * @返回 获得摄像机移动的距离
	 */
	float getCameraOffset();

	/**
	 * @参数 vec 摄像机移动的距离
	 */
	void moveCamera(Vector2DF vec);

	/**
	 * 查找在场景中的实体
	 * 
	 * @参数 nt 国家
	 * @参数 et 实体类型
	 * @参数 from 开始位置
	 * @参数 to 结束位置
	 * @返回 查找到的实体
	 */
	IEntity[] findEntities(INation nt, EntityType et, float from, float to);

}
