package com.lanbedex.core.game.crosswisewar;

/**
 * 代表一个建筑的接口
 */
public interface IBuilding extends IEntity {
}
