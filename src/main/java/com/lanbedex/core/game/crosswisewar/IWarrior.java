package com.lanbedex.core.game.crosswisewar;

/**
 * 
 * 代表一个战士的接口
 *
 */
public interface IWarrior extends IEntity, IValuable, IMove {
	/**
	 * 战士到达目标时返回真
	 */
	@Override
	boolean move();

	/**
	 * 返回是否能行动攻击
	 */
	boolean getIsCanMoveAttack();

	/**
	 * @return 这个对象的冷却
	 */
	ICooling getCooling();
}
