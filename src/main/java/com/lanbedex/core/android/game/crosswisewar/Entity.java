/*
 * Entity is the base for combat objects. It holds attack, defence and HP stats, applies damage,
 * runs the attack cooldown, fires destroyed listeners and draws an HP bar. Entities form a two-way
 * buff chain: Buff points up to the wrapping layer, and BuffTarget points down to the wrapped one.
 * getBuffed and getNative walk to the top and bottom of the chain. hurt and hurtTo pass straight
 * up to the top layer, which then does the work. setHP notifies listeners whenever it receives
 * zero or less.
 */
package com.lanbedex.core.android.game.crosswisewar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.lanbedex.core.game.crosswisewar.EntityType;
import com.lanbedex.core.game.crosswisewar.IEntity;
import com.lanbedex.core.game.crosswisewar.IIntangible;

import java.util.ArrayList;

public abstract class Entity extends Obj implements IEntity
{
    public int getATK()
    {
        return _ATK;
    }

    public void setATK(int value)
    {
        _ATK = value;
    }

    private int _ATK = 0;

    public void setATKToDefault()
    {
        setATK(0);
    }

    /**
     * Counts down by one per updateSelf. Attacks are allowed once it reaches zero or below, and it
     * keeps falling below zero while idle.
     */
    int attackDelayCount;
    public int getAttackDelay()
    {
        return _AttackDelay;
    }

    public void setAttackDelay(int value)
    {
        _AttackDelay = value;
    }

    private int _AttackDelay = 0;

    public void setAttackDelayToDefault()
    {
        setAttackDelay(0);
    }

    public int getAttackRange()
    {
        return _AttackRange;
    }

    public void setAttackRange(int value)
    {
        _AttackRange = value;
    }

    private int _AttackRange = 1;

    public void setAttackRangeToDefault()
    {
        setAttackRange(1);
    }

    public int getDEF()
    {
        return _DEF;
    }

    public void setDEF(int value)
    {
        _DEF = value;
    }

    private int _DEF = 0;

    public void setDEFToDefault()
    {
        setDEF(0);
    }

    public int getHP()
    {
        return _HP;
    }

    public void setHP(int value)
    {
        _HP = value;
        // Listeners run on every call with a value of zero or less, including repeated hits on an
        // entity already at zero.
        if (value <= 0)
            onDestroyed();
    }

    private int _HP = 1;

    public void setHPToDefault()
    {
        setHP(1);
    }

    public int getMaxHP()
    {
        return _MaxHP;
    }

    public void setMaxHP(int value)
    {
        _MaxHP = value;
    }

    private int _MaxHP = 1;

    public void setMaxHPToDefault()
    {
        setMaxHP(1);
    }

    public int getOccupyHeight()
    {
        return _OccupyHeight;
    }

    public void setOccupyHeight(int value)
    {
        _OccupyHeight = value;
    }

    private int _OccupyHeight = 0;

    public void setOccupyHeightToDefault()
    {
        setOccupyHeight(0);
    }

    public int getOccupyWidth()
    {
        return _OccupyWidth;
    }

    public void setOccupyWidth(int value)
    {
        _OccupyWidth = value;
    }

    private int _OccupyWidth = 0;

    public void setOccupyWidthToDefault()
    {
        setOccupyWidth(0);
    }

    /**
     * Finds the nearest enemy warrior or building inside attack range on the facing side. The
     * range comes from the top buff layer. Example: a righteous entity at x 100 with range 50
     * searches [100, 150]; with enemies at 140 and 120, it picks 120. Ties keep the first one
     * found. It returns null when nothing is in range.
     */
    public IEntity[] getEncounterEntity()
    {
        IEntity s = null;
        float r = Float.MAX_VALUE;

        for (IEntity f : getParentScene().findEntities(
                            God.getEnemyNation(getNation()),
                            EntityType.WarriorAndBuilding,
                            getNation().getIsRighteous() ? getPositionInScene().getX() : getPositionInScene().getX() - getBuffed().getAttackRange(),
                            getNation().getIsRighteous() ? getPositionInScene().getX() + getBuffed().getAttackRange() : getPositionInScene().getX()))
        {
            float tr = Math.abs(f.getPositionInScene().getX() - getPositionInScene().getX());
            if (tr < r)
            {
                r = tr;
                s = f;
            }
        }
        return s != null ? new IEntity[] { s } : null;
    }

    public IEntity getBuff()
    {
        return _Buff;
    }

    public void setBuff(IEntity value)
    {
        _Buff = value;
    }

    private IEntity _Buff = null;

    public void setBuffToDefault()
    {
        setBuff(null);
    }

    public IEntity getBuffed()
    {
        // Recurses upward until a layer has no buff, so an unbuffed entity returns itself.
        return getBuff() == null ? this : getBuff().getBuffed();
    }

    public IEntity getNative()
    {
        // Recurses downward to the layer that has no target, which is the underlying entity.
        return getBuffTarget() == null ? this : getBuffTarget().getNative();
    }

    public int hurt(IEntity Source)
    {
        int v = 0;
        if (getBuff() == null)
        {
            // Example: ATK 50 against DEF 20 gives 50 × 0.8 = 40, truncated toward zero. DEF above
            // 100 makes v negative, which raises HP.
            v = (int)(Source.getATK() * (1.0 - getDEF() * 0.01));
            setHP(getHP() - v);
        }
        else
        {
            // The top layer does the calculation. Buff forwards DEF and HP to its target, so a
            // buff that overrides neither leaves the result unchanged.
            v = getBuff().hurt(Source);
        }
        return v;
    }

    public void hurtTo(IEntity[] target)
    {
        if (getBuff() == null)
        {
            for (IEntity t : target)
                t.hurt(this);
        }
        else
        {
            getBuff().hurtTo(target);
        }
    }

    /**
     * Example: with AttackDelay 30, Warrior.updateSelf decrements first, so the next attack
     * happens 30 updates later.
     */
    public void attack(IEntity[] target)
    {
        if (!checkIsInAttackDelay())
        {
            hurtTo(target);
            attackDelayCount = getAttackDelay();
        }
    }

    public boolean checkIsInAttackDelay()
    {
        return attackDelayCount > 0;
    }

    protected void updateSelf()
    {
        attackDelayCount--;
        super.updateSelf();
    }

    public IEntity getBuffTarget()
    {
        return _BuffTarget;
    }

    public void setBuffTarget(IEntity value)
    {
        _BuffTarget = value;
    }

    private IEntity _BuffTarget = null;

    public void setBuffTargetToDefault()
    {
        setBuffTarget(null);
    }

    public boolean addOnDestroyedListener(OnDestroyedListener listener)
    {
        // Returns false for a listener already registered. The duplicate check is skipped only
        // when the list is first created, because it is then empty.
        if (_DestroyedListenerList == null)
            _DestroyedListenerList = new ArrayList<OnDestroyedListener>();
        else
        {
            if (_DestroyedListenerList.contains(listener))
                return false;
        }
        _DestroyedListenerList.add(listener);
        return true;
    }

    public interface OnDestroyedListener
    {
        void OnDestroyedEvent(Object sender);
    }

    private ArrayList<OnDestroyedListener> _DestroyedListenerList = null;

    public boolean removeOnDestroyedListener(OnDestroyedListener listener)
    {
        boolean r = false;
        if (_DestroyedListenerList != null && _DestroyedListenerList.contains(listener))
        {
            _DestroyedListenerList.remove(listener);
            r = true;
        }
        return r;
    }

    public void clearOnDestroyedListeners()
    {
        if (_DestroyedListenerList != null)
            _DestroyedListenerList.clear();
    }

    protected void onDestroyed()
    {
        if (_DestroyedListenerList != null)
        {
            // Called in registration order, with this entity as the sender.
            for (OnDestroyedListener listener : _DestroyedListenerList)
                listener.OnDestroyedEvent(this);
        }
    }

    private void drawHP(Canvas c)
    {
        // The bar is half the scaled occupy width, centred, and drawn 6 px above the top edge. The
        // translation stays on the canvas afterwards.
        float w = getOccupyWidth() * getDisplayAreaFixScaleForSize().getX() * 0.5f;
        float h = getOccupyHeight() * getDisplayAreaFixScaleForSize().getY();
        c.translate(0 - w / 2, 0 - h - 6);
        Paint p = new Paint();
        p.setColor(Color.BLACK);
        c.drawRect(-1, -1, w + 1, 4, p);
        p.setColor(Color.RED);
        c.drawRect(0, 0, w, 3, p);
        p.setColor(Color.GREEN);
        // The green fill is the HP fraction of the bar. Example: HP 30 of MaxHP 60 fills half.
        c.drawRect(0, 0, w * (getHP() * 1.0f / getMaxHP()), 3, p);
    }

    @Override
    protected void onDrawn(Canvas c, Rect drawArea)
    {
        super.onDrawn(c, drawArea);
        // Intangible entities get no HP bar.
        if (!(this instanceof IIntangible))
            drawHP(c);
    }

    @Override
    public void update()
    {
        super.update();
    }

    @Override
    protected void drawChilds(Canvas c, Rect drawArea)
    {
        super.drawChilds(c, drawArea);
        // The buff chain's children draw after this entity's, recursing upward through each
        // layer's drawChilds.
        if (getBuff() != null)
            ((Entity)getBuff()).drawChilds(c, drawArea);
    }
}
