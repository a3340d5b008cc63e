package com.lanbedex.core.android;

/**
 * 程序全局类的基类
 */
public abstract class Global
{
    /**
     * 获取程序的标识（包名）
     */
    public abstract String getAppKey();
}
