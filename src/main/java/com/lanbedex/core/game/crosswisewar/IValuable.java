package com.lanbedex.core.game.crosswisewar;

/**
 * 代表有价值的物品的接口
 */
public interface IValuable {
	/**
	 * @return 需要支付的价格
	 */
	int getNeedPay();
}
