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
	 * @return 伤害值
	 */
	int hurt(IEntity Source);

	/**
	 * 对目标造成伤害
	 */
	void hurtTo(IEntity[] target);

	/**
	 * @return 外一层的buff
	 */
	IEntity getBuff();

	void setBuff(IEntity value);

	/**
	 * @return 内一层的实体
	 */
	IEntity getBuffTarget();

	void setBuffTarget(IEntity value);

	/**
	 * @return 最外层
	 */
	IEntity getBuffed();

	/**
	 * @return 最内层的本体
	 */
	IEntity getNative();
}
