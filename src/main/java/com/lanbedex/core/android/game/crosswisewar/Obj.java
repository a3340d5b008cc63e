/*
 * Scene object that carries its nation and scene, both null until set from outside, and uses the
 * GameObject position as its place in the scene. The scene is set apart from the parent that the
 * spirit list assigns, and removal from the scene goes through the GameScene spirit list, so the
 * scene must be a GameScene.
 */
package com.lanbedex.core.android.game.crosswisewar;

import com.lanbedex.core.android.game.GameScene;
import com.lanbedex.core.android.game.GameSpirit;
import com.lanbedex.core.game.crosswisewar.INation;
import com.lanbedex.core.game.crosswisewar.IObj;
import com.lanbedex.core.game.crosswisewar.IScene;
import com.lanbedex.core.vector.Vector2DF;

/**
 * 场景中物品的基类
 */
public abstract class Obj extends GameSpirit implements IObj
{
    public INation getNation()
    {
        return _Nation;
    }

    public void setNation(INation value)
    {
        _Nation = value;
    }

    private INation _Nation = null;

    public IScene getParentScene()
    {
        return _ParentScene;
    }

    public void setParentScene(IScene value)
    {
        _ParentScene = value;
    }

    private IScene _ParentScene = null;

    /**
     * The same vector as getPosition(), so an object is drawn where it stands.
     */
    public Vector2DF getPositionInScene()
    {
        return getPosition();
    }

    /**
     * Replaces the vector; code holding the old one no longer moves the object.
     */
    public void setPositionInScene(Vector2DF value)
    {
        setPosition(value);
    }

    /**
     * 从所在场景中移除
     */
    public void removeFromScene()
    {
        ((GameScene)getParentScene()).getSpiritList().remove(this);
    }
}
