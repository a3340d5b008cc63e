package com.lanbedex.core.game.crosswisewar;

import com.lanbedex.core.vector.Vector2DF;

import java.util.ArrayList;

/**
 * A battlefield scene. It holds its objects, maps 0 to 1 positions to real positions, and finds a
 * nation's entities within a range.
 */
public interface IScene {

	/**
	 * @return 当前场景中的所有物品，这个List是可读写的
	 */
	ArrayList<IObj> getChildrenList();

	/**
	 * 获得在场景中的一个位置
	 * 
	 * @param position 用 0 ~ 1 表示的位置
	 * @return 场景中的真实位置
	 */
	float getPositionInScene(float position);

	/**
	 * @return 地平线的位置
	 */
	float getHorizonPoint();

	/**
	 * @return 左边敌人的入场点
	 */
	float getLeftEnterPoint();

	/**
	 * @return 右边敌人的入场点
	 */
	float getRightEnterPoint();

	/**
	 * @return 场景的总宽度
	 */
	int getTotalWidth();

	/**
	 * @return 获得摄像机移动的距离
	 */
	float getCameraOffset();

	/**
	 * @param vec 摄像机移动的距离
	 */
	void moveCamera(Vector2DF vec);

	/**
	 * 查找在场景中的实体
	 * 
	 * @param nt 国家
	 * @param et 实体类型
	 * @param from 开始位置
	 * @param to 结束位置
	 * @return 查找到的实体
	 */
	IEntity[] findEntities(INation nt, EntityType et, float from, float to);

}
