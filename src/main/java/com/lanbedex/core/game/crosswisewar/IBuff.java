package com.lanbedex.core.game.crosswisewar;

/**
 * 
 * buff的接口
 * 
 */
public interface IBuff extends IWarrior, IIntangible {
	/**
	 * 设置持续时间
	 * 
	 * @param KeepTime 持续时间
	 */
	void setKeepTime(int KeepTime);

	/**
	 * @return buff的持续时间
	 */
	int getKeepTime();

	/**
	 * 设置buff到目标
	 */
	void setToTarget(IWarrior Target);

	/**
	 * @return buff创建时的时间
	 */
	long getCreateTime();

	/**
	 * 将这个BUFF移除
	 */
	void remove();
}
