/*
 * God holds static game state shared by everything: the battle scene and the two nations. init
 * creates both nations and stores the scene, and it must run before getEnemyNation is used, or
 * that call returns null. Score is per instance. Entities call getEnemyNation to choose whom to
 * search for.
 */
package com.lanbedex.core.android.game.crosswisewar;

import com.lanbedex.core.game.crosswisewar.IGod;
import com.lanbedex.core.game.crosswisewar.INation;

public abstract class God implements IGod
{
    public int getScore()
    {
        return _Score;
    }

    public void setScore(int value)
    {
        _Score = value;
    }

    private int _Score = 0;

    public void setScoreToDefault()
    {
        setScore(0);
    }

    public static void init(Scene scene)
    {
        setRighteousNation(new Our());
        setEvilNation(new Enemy());
        setWorld(scene);
    }

    public static Scene getWorld()
    {
        return _World;
    }

    private static void setWorld(Scene value)
    {
        _World = value;
    }

    private static Scene _World = null;

    public static Nation getRighteousNation()
    {
        return _RighteousNation;
    }

    private static void setRighteousNation(Nation value)
    {
        _RighteousNation = value;
    }

    private static Nation _RighteousNation = null;

    public static Nation getEvilNation()
    {
        return _EvilNation;
    }

    private static void setEvilNation(Nation value)
    {
        _EvilNation = value;
    }

    private static Nation _EvilNation = null;

    public static Nation getEnemyNation(INation ourNation)
    {
        // Chooses the side opposite the caller's righteous flag. A null argument throws.
        return ourNation.getIsRighteous() ? getEvilNation() : getRighteousNation();
    }
}
