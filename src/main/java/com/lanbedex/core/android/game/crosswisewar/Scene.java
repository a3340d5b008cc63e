/*
 * Scene is the side-scrolling battlefield: a fixed 2400-unit world viewed through an 800×480
 * standard area and shifted by a clamped horizontal camera offset. Every change to the sprite list
 * rebuilds a filtered list of IObj children. findEntities and Bullet search that list by nation,
 * type and x range. The background image's drawing listener applies the camera offset as a canvas
 * translation.
 */
package com.lanbedex.core.android.game.crosswisewar;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.lanbedex.core.android.game.GameImageSpirit;
import com.lanbedex.core.android.game.GameMaster;
import com.lanbedex.core.android.game.GameObject;
import com.lanbedex.core.android.game.GameObjectList;
import com.lanbedex.core.android.game.GameScene;
import com.lanbedex.core.android.game.GameSpirit;
import com.lanbedex.core.game.crosswisewar.EntityType;
import com.lanbedex.core.game.crosswisewar.IBuilding;
import com.lanbedex.core.game.crosswisewar.IEntity;
import com.lanbedex.core.game.crosswisewar.IIntangible;
import com.lanbedex.core.game.crosswisewar.INation;
import com.lanbedex.core.game.crosswisewar.IObj;
import com.lanbedex.core.game.crosswisewar.IScene;
import com.lanbedex.core.game.crosswisewar.IWarrior;
import com.lanbedex.core.vector.Vector2DF;

import java.util.ArrayList;

public class Scene extends GameScene implements IScene
{
    public float getHorizonPoint()
    {
        return 400;
    }

    public float getLeftEnterPoint()
    {
        return -50;
    }

    public float getRightEnterPoint()
    {
        // Spawn points lie 50 units outside each edge of the world.
        return getTotalWidth() + 50;
    }

    public int getTotalWidth()
    {
        return 2400;
    }

    public float getCameraOffset()
    {
        return _CameraOffset;
    }

    /**
     * Clamps the offset to [0, totalWidth - visible width], where visible width is screen pixels
     * divided by scale. Example: a 1600 px screen at scale 2 shows 800 units, so 2000 becomes 1600
     * and -10 becomes 0. The upper clamp is applied last, so it wins on a screen wider than the
     * world.
     */
    public void setCameraOffset(float value)
    {
        float s = value;
        float scale = getDisplayAreaFixScaleForSize().getX();
        float screenwidth = GameMaster.getScreenWidth() / scale;
        if (s < 0)
            s = 0;
        if (getTotalWidth() - s < screenwidth)
            s = getTotalWidth() - screenwidth;
        _CameraOffset = s;
    }

    private float _CameraOffset = 0;

    public void setBackgroundImage(GameImageSpirit value)
    {
        _BackgroundImage = value;
        getSpiritList().add(value);
        value.setLevel(-9999);
        // The image is stretched to the full world width.
        value.getImage().getSize().reset(getTotalWidth(), 480);
        value.addOnDrawingListener(new GameObject.OnDrawingListener() {
            public boolean OnDrawingEvent(Object sender, Canvas c, Rect drawArea)
            {
                float scale = getDisplayAreaFixScaleForSize().getX();
                // The offset is in world units and is converted to pixels before translating.
                c.translate(0 - getCameraOffset() * scale, 0);
                c.save();
                return true;
            }
        });
    }

    public ArrayList<IObj> getChildrenList()
    {
        return _ChildrenList;
    }

    public Scene()
    {
        getStandardDisplayAreaSize().reset(800, 480);
        getSpiritList().addOnChangedListener(new GameObjectList.OnChangedListener() {
            public void OnChangedEvent(Object sender, int newSize)
            {
                updateChildrenList();
            }
        });
    }

    void updateChildrenList()
    {
        // A fresh list is allocated each time, so a list taken earlier from getChildrenList stays
        // an unchanged snapshot even if sprites are removed while it is being iterated.
        _ChildrenList = new ArrayList<IObj>();
        for (GameSpirit f : getSpiritList())
        {
            if (f instanceof IObj)
                _ChildrenList.add((IObj)f);
        }
    }

    public GameImageSpirit getBackgroundImage()
    {
        return _BackgroundImage;
    }

    private GameImageSpirit _BackgroundImage = null;

    public void moveCamera(Vector2DF v)
    {
        float scale = getDisplayAreaFixScaleForSize().getX();
        // Converts a screen-pixel delta to world units. Example: dragging 100 px at scale 2 moves
        // the camera 50 units.
        setCameraOffset(getCameraOffset() + v.getX() / scale);
    }

    public float getPositionInScene(float xInScreen)
    {
        float scale = getDisplayAreaFixScaleForSize().getX();
        return getCameraOffset() + xInScreen / scale;
    }

    /**
     * Null until the sprite list first changes. findEntities needs it to be set.
     */
    ArrayList<IObj> _ChildrenList;

    /**
     * A null nation matches any side, and the x range includes both ends. Intangible objects are
     * always skipped.
     */
    public IEntity[] findEntities(INation nation, EntityType type, float leftPos, float rightPos)
    {
        ArrayList<IEntity> l = new ArrayList<IEntity>();
        for (IObj o : getChildrenList())
        {
            if (o instanceof IIntangible)
                continue;
            if (nation != null && !o.getNation().equals(nation))
                continue;
            if (!(o.getPositionInScene().getX() >= leftPos && o.getPositionInScene().getX() <= rightPos))
                continue;
            if (!(type == EntityType.WarriorAndBuilding && o instanceof IEntity ||
                    type == EntityType.Building && o instanceof IBuilding ||
                    type == EntityType.Warrior && o instanceof IWarrior))
                continue;
            l.add((IEntity)o);
        }
        return l.toArray(new IEntity[l.size()]);
    }
}
