package com.lanbedex.core.game.crosswisewar;

/**
 * Kind of entity that a scene search such as findEntities matches.
 */
public enum EntityType {
	Warrior, // 战士
	Building, // 建筑
	WarriorAndBuilding // 战士或建筑
}
