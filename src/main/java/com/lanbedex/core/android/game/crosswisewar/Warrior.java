/*
 * Warrior is a moving combatant. Each update runs the entity cooldown, then attacks whatever
 * getEncounterEntity reports. It keeps moving only if getIsCanMoveAttack allows it, and with no
 * target it always moves. Speed and nation are read from the top buff layer.
 */
package com.lanbedex.core.android.game.crosswisewar;

import com.lanbedex.core.game.crosswisewar.ICooling;
import com.lanbedex.core.game.crosswisewar.IEntity;
import com.lanbedex.core.game.crosswisewar.IWarrior;

public abstract class Warrior extends Entity implements IWarrior
{
    public boolean move()
    {
        Warrior buffed = (Warrior)getBuffed();
        float pos = getPositionInScene().getX();
        // Speed is per 30 updates. Example: speed 60 moves 2 units per update, rightward for the
        // righteous nation.
        pos += buffed.getNation().getIsRighteous() ? buffed.getSpeed() / 30.0f : 0 - buffed.getSpeed() / 30.0f;
        getPositionInScene().setX(pos);
        return true;
    }

    protected void updateSelf()
    {
        super.updateSelf();
        IEntity[] target = getEncounterEntity();
        if (target != null && target.length != 0)
        {
            attack(target);
            if (getIsCanMoveAttack())
                move();
        }
        else
        {
            move();
        }
    }

    public static boolean hitTest(float position1, int width1, float position2, int width2)
    {
        // The two overlap when their centres are no farther apart than the larger width. Example:
        // positions 10 and 25 with widths 8 and 20 give 15 ≤ 20, which is a hit.
        return Math.abs(position1 - position2) <= Math.max(width1, width2);
    }

    public ICooling getCooling()
    {
        // Cooling is shared by every instance of the same concrete class.
        return CoolingMaster.getCooling(getClass());
    }

    public int getSpeed()
    {
        return _Speed;
    }

    public void setSpeed(int value)
    {
        _Speed = value;
    }

    private int _Speed = 1;

    public void setSpeedToDefault()
    {
        setSpeed(1);
    }
}
