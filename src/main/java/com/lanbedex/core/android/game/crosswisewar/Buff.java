/*
 * Buff is a warrior that wraps another entity and sits on that entity's buff chain. Nearly every
 * stat, movement and scene call is forwarded to the entity it wraps, its buff target. setToTarget
 * places it on top of the chain, adds it to the scene's sprite list and records the creation
 * frame. updateSelf later calls remove once KeepTime frames have passed, which splices the chain
 * back together. The buff draws nothing of its own.
 */
package com.lanbedex.core.android.game.crosswisewar;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.lanbedex.core.android.game.GameObject;
import com.lanbedex.core.android.game.GameScene;
import com.lanbedex.core.android.game.GameSpirit;
import com.lanbedex.core.android.game.ICurrentFrameNumberSupport;
import com.lanbedex.core.game.crosswisewar.IBuff;
import com.lanbedex.core.game.crosswisewar.ICooling;
import com.lanbedex.core.game.crosswisewar.IEntity;
import com.lanbedex.core.game.crosswisewar.INation;
import com.lanbedex.core.game.crosswisewar.IScene;
import com.lanbedex.core.game.crosswisewar.IWarrior;
import com.lanbedex.core.vector.Vector2DF;

public abstract class Buff extends Warrior implements IBuff
{
    public long getCreateTime()
    {
        return _CreateTime;
    }

    /**
     * Starts at Long.MAX_VALUE so that, before setToTarget records a real frame, "current frame
     * minus create time" in updateSelf is always negative and cannot reach KeepTime.
     */
    private long _CreateTime = Long.MAX_VALUE;

    public int getKeepTime()
    {
        return _KeepTime;
    }

    public void setKeepTime(int value)
    {
        _KeepTime = value;
    }

    /**
     * Lifetime in frames. A value of 0 or below turns off timed expiry; remove sets -1 for this
     * reason.
     */
    private int _KeepTime = 0;

    public void setKeepTimeToDefault()
    {
        setKeepTime(0);
    }

    /**
     * Unlinks this buff from the middle of the chain. The target's buff slot takes the buff that
     * sat above this one, and that buff is pointed back down at the target. For example, A←B←C
     * becomes A←C when B is removed.
     */
    public void remove()
    {
        IEntity buff = getBuff();
        getBuffTarget().setBuff(buff);
        if (buff != null)
            buff.setBuffTarget(getBuffTarget());
        // Setting -1 keeps updateSelf from calling remove again on this buff.
        setKeepTime(-1);
        ((Scene)getParentScene()).getSpiritList().remove(this);
    }

    /**
     * value.getBuffed() walks to the topmost layer, so a new buff always stacks above any existing
     * buffs rather than directly on the warrior. The target is set first because getParentScene,
     * and so getCurrentFrameNumber, resolves through it.
     */
    public void setToTarget(IWarrior value)
    {
        setBuffTarget(value.getBuffed());
        ((GameScene)value.getBuffed().getParentScene()).getSpiritList().add(this);
        // Draw order puts the buff just above the layer it wraps.
        setLevelAbove((GameSpirit)value.getBuffed());
        value.getBuffed().setBuff(this);
        // This is read last, once the target is linked. Before linking, getCurrentFrameNumber
        // would return -1.
        _CreateTime = getCurrentFrameNumber();
    }

    /**
     * This and the forwarders below cast the buff target to Warrior. They require the buff to be
     * attached through setToTarget and the target to be a Warrior.
     */
    public boolean getIsCanMoveAttack()
    {
        return ((Warrior)getBuffTarget()).getIsCanMoveAttack();
    }

    public int getNeedPay()
    {
        return ((Warrior)getBuffTarget()).getNeedPay();
    }

    protected void updateSelf()
    {
        // Example: a buff created at frame 100 with KeepTime 30 is removed on the first update at
        // frame 130 or later.
        if (getKeepTime() > 0 && getCurrentFrameNumber() - getCreateTime() >= getKeepTime())
            remove();
    }

    /** Gets this Buff's parent.
     * Returns the entity this Buff is applied to.
    */
    public GameObject getParent()
    {
        return (GameObject)getBuffTarget();
    }

    public ICooling getCooling()
    {
        return ((Warrior)getBuffTarget()).getCooling();
    }

    public int getSpeed()
    {
        return ((Warrior)getBuffTarget()).getSpeed();
    }

    public boolean move()
    {
        return ((Warrior)getBuffTarget()).move();
    }

    public void setSpeed(int value)
    {
        ((Warrior)getBuffTarget()).setSpeed(value);
    }

    public boolean addOnDestroyedListener(Entity.OnDestroyedListener listener)
    {
        return ((Warrior)getBuffTarget()).addOnDestroyedListener(listener);
    }

    public void attack(IEntity[] target)
    {
        ((Warrior)getBuffTarget()).attack(target);
    }

    public boolean checkIsInAttackDelay()
    {
        return ((Warrior)getBuffTarget()).checkIsInAttackDelay();
    }

    public void clearOnDestroyedListeners()
    {
        ((Warrior)getBuffTarget()).clearOnDestroyedListeners();
    }

    public int getATK()
    {
        return ((Warrior)getBuffTarget()).getATK();
    }

    public int getAttackDelay()
    {
        return ((Warrior)getBuffTarget()).getAttackDelay();
    }

    public int getAttackRange()
    {
        return ((Warrior)getBuffTarget()).getAttackRange();
    }

    public int getDEF()
    {
        return ((Warrior)getBuffTarget()).getDEF();
    }

    public IEntity[] getEncounterEntity()
    {
        return ((Warrior)getBuffTarget()).getEncounterEntity();
    }

    public int getHP()
    {
        return ((Warrior)getBuffTarget()).getHP();
    }

    public int getMaxHP()
    {
        return ((Warrior)getBuffTarget()).getMaxHP();
    }

    public int getOccupyHeight()
    {
        return ((Warrior)getBuffTarget()).getOccupyHeight();
    }

    public int getOccupyWidth()
    {
        return ((Warrior)getBuffTarget()).getOccupyWidth();
    }

    public boolean removeOnDestroyedListener(Entity.OnDestroyedListener listener)
    {
        return ((Warrior)getBuffTarget()).removeOnDestroyedListener(listener);
    }

    public void setATK(int value)
    {
        ((Warrior)getBuffTarget()).setATK(value);
    }

    public void setATKToDefault()
    {
        ((Warrior)getBuffTarget()).setATKToDefault();
    }

    public void setAttackDelay(int value)
    {
        ((Warrior)getBuffTarget()).setAttackDelay(value);
    }

    public void setAttackRange(int value)
    {
        ((Warrior)getBuffTarget()).setAttackRange(value);
    }

    public void setDEF(int value)
    {
        ((Warrior)getBuffTarget()).setDEF(value);
    }

    public void setHP(int value)
    {
        ((Warrior)getBuffTarget()).setHP(value);
    }

    public void setMaxHP(int value)
    {
        ((Warrior)getBuffTarget()).setMaxHP(value);
    }

    public void setOccupyHeight(int value)
    {
        ((Warrior)getBuffTarget()).setOccupyHeight(value);
    }

    public void setOccupyWidth(int value)
    {
        ((Warrior)getBuffTarget()).setOccupyWidth(value);
    }

    public INation getNation()
    {
        return ((Warrior)getBuffTarget()).getNation();
    }

    public IScene getParentScene()
    {
        // Unlike the other forwarders, this one tolerates a missing target and returns null, so
        // getCurrentFrameNumber works before attachment.
        return getBuffTarget() == null ? null : ((Warrior)getBuffTarget()).getParentScene();
    }

    public Vector2DF getPositionInScene()
    {
        return ((Warrior)getBuffTarget()).getPositionInScene();
    }

    public void removeFromScene()
    {
        ((Warrior)getBuffTarget()).removeFromScene();
    }

    public void setNation(INation value)
    {
        ((Warrior)getBuffTarget()).setNation(value);
    }

    public void setParentScene(IScene value)
    {
        // Silently ignored while unattached, so calls on a detached buff do not fail.
        if (getBuffTarget() != null)
            ((Warrior)getBuffTarget()).setParentScene(value);
    }

    public void setPositionInScene(Vector2DF value)
    {
        ((Warrior)getBuffTarget()).setPositionInScene(value);
    }

    public Vector2DF getPosition()
    {
        return ((Warrior)getBuffTarget()).getPosition();
    }

    public void setPosition(Vector2DF value)
    {
        ((Warrior)getBuffTarget()).setPosition(value);
    }

    /**
     * Empty on purpose. The layer below supplies the visuals, and Entity.drawChilds still draws
     * this buff's children.
     */
    @Override
    public void draw(Canvas c, Rect drawArea)
    {
    }

    public long getCurrentFrameNumber()
    {
        // Returns -1 when unattached. Otherwise the scene must implement
        // ICurrentFrameNumberSupport.
        return getParentScene() == null ? -1 : ((ICurrentFrameNumberSupport)getParentScene()).getCurrentFrameNumber();
    }
}
