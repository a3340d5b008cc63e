/*
 * Bullet is a projectile that flies horizontally away from its source and strikes the first enemy
 * whose occupied span covers its x position. Each move call either advances it by Speed toward the
 * enemy side or, on contact, has the source deal damage and removes the bullet from the scene.
 * Only x is tested; Height plays no part in collision.
 */
package com.lanbedex.core.android.game.crosswisewar;

import com.lanbedex.core.game.crosswisewar.IBullet;
import com.lanbedex.core.game.crosswisewar.IEntity;
import com.lanbedex.core.game.crosswisewar.IObj;

public class Bullet extends Obj implements IBullet
{
    public int getHeight()
    {
        return _Height;
    }

    public void setHeight(int value)
    {
        _Height = value;
    }

    private int _Height = 0;

    public void setHeightToDefault()
    {
        setHeight(0);
    }

    public IEntity[] getEncounterEntity()
    {
        for (IObj f : getParentScene().getChildrenList())
        {
            if (!(f instanceof IEntity))
                continue;
            IEntity t = (IEntity)f;
            // The span is centred on the entity's x, and width/2 uses integer division. Example:
            // width 41 at x 200 gives l = 180 and r = 221.
            float l = t.getPositionInScene().getX() - t.getOccupyWidth() / 2;
            float r = l + t.getOccupyWidth();
            // Returns the first match in child-list order, not the nearest. Any entity of another
            // nation counts.
            if (!t.getNation().equals(getSource().getNation()) &&
                    getPositionInScene().getX() >= l && 
                    getPositionInScene().getX() <= r)
                return new IEntity[] { t };
        }
        // Null means nothing was hit, and move then keeps flying.
        return null;
    }

    public IEntity getSource()
    {
        return _Source;
    }

    public void setSource(IEntity value)
    {
        _Source = value;
    }

    private IEntity _Source = null;

    public void setSourceToDefault()
    {
        setSource(null);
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

    public boolean move()
    {
        boolean r = true;
        IEntity[] t = getEncounterEntity();
        if (t == null)
        {
            // Whole units per call: right for the righteous nation, left otherwise. Warrior.move
            // divides by 30; this does not.
            int i = getSource().getNation().getIsRighteous() ? getSpeed() : (0 - getSpeed());
            getPositionInScene().setX(getPositionInScene().getX() + i);
        }
        else
        {
            // Damage goes through the source's hurtTo, so the source's buff chain decides who acts
            // as attacker.
            getSource().hurtTo(t);
            removeFromScene();
            // False tells the caller the bullet has left the scene.
            r = false;
        }
        return r;
    }
}
