/*
 * Hands out one ICooling per exact class from a static map, so all instances of a class share it
 * while subclasses get their own.
 */
package com.lanbedex.core.android.game.crosswisewar;

import com.lanbedex.core.game.crosswisewar.ICooling;

import java.util.HashMap;

/**
 * 冷却管理：每个类共用一个冷却
 */
public class CoolingMaster
{
    private static HashMap<Class<?>, ICooling> _CoolingMap = new HashMap<Class<?>, ICooling>();

    /**
     * 获取指定类的冷却，第一次获取时创建
     */
    public static ICooling getCooling(Class<?> cls)
    {
        ICooling cooling = _CoolingMap.get(cls);
        if (cooling == null)
        {
            cooling = new ICooling()
            {
            };
            // Later calls for the same class return this instance.
            _CoolingMap.put(cls, cooling);
        }
        return cooling;
    }
}
