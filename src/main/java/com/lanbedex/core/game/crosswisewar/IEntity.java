package com.lanbedex.core.game.crosswisewar;

/**
 * 代表一个实体（战士或建筑）的接口。buff以getBuff向外、getBuffTarget向内组成链
 */
public interface IEntity extends IObj {
	int getATK();

	int getAttackRange();

	int getOccupyWidth();

	/**
	 * 受到来源的伤害
	 * 
	 * @返回 伤害值
	 */
	int hurt(IEntity Source);

	/**
	 * 对目标造成伤害
	 */
	void hurtTo(IEntity[] target);

	/**
	 * @返回 外一层的buff
	 */
	IEntity getBuff();

	void setBuff(IEntity value);

	/**
	 * @返回 内一层的实体
	 */
	IEntity getBuffTarget();

	void setBuffTarget(IEntity value);

	/**
	 * @返回 最外层
	 */
	IEntity getBuffed();

	/**
	 * @返回 最内层的本体
	 */
	IEntity getNative();
}
