/*
 * Base for drawable game nodes that carries a name, a float draw level with change listeners,
 * hit-test geometry derived from position, offset and size, and a frame number read from the
 * parent. setLevel, and every level helper built on it, stores the level and then notifies each
 * registered listener in the order they were added; this is how a containing scene re-sorts its
 * list. The above and below helpers step by at least one float ulp. For example, above 1000 gives
 * 1000.00006, since 1000 + 1e-8 rounds back to 1000 in float.
 */
package com.lanbedex.core.android.game;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

/**
 * 精灵基类
 */
public abstract class GameSpirit extends GameNodeObject implements IGameVerticalCapsuleHitTest, IGameRectHitTest,
        ICurrentFrameNumberSupport
{

    /**
     * 获取对象的作用名
     */
    public String getName()
    {
        return _Name;
    }

    private String _Name = null;

    /**
     * 设置对象的作用名
     */
    public void setName(String value)
    {
        _Name = value;
    }

    /**
     * 设置对象的作用名为默认值(null)
     */
    public void setNameToDefault()
    {
        setName(null);
    }

    /**
     * 获取对象的层级（数字越大显示层级越前）
     */
    public float getLevel()
    {
        return _Level;
    }

    private float _Level = 0;

    /**
     * 设置对象的层级（数字越大显示层级越前）
     */
    public void setLevel(float value)
    {
        _Level = value;
        // Listeners fire even when the new value equals the old one.
        onLevelChanged(value);
    }

    /**
     * 设置对象的层级大于指定目标对象层级
     */
    public void setLevelAbove(GameSpirit target)
    {
        // 加上一个极小增量，且至少为相邻的下一个浮点数，保证严格大于目标层级
        setLevel(Math.max(target.getLevel() + 1e-8f, Math.nextUp(target.getLevel())));
    }

    /**
     * 设置对象的层级小于指定目标对象层级
     */
    public void setLevelBelow(GameSpirit target)
    {
        // 减去一个极小增量，且至少为相邻的上一个浮点数，保证严格小于目标层级
        setLevel(Math.min(target.getLevel() - 1e-8f, -Math.nextUp(-target.getLevel())));
    }

    /**
     * 设置对象的层级大于指定目标层级
     */
    public void setLevelAbove(float target)
    {
        // 加上一个极小增量，且至少为相邻的下一个浮点数，保证严格大于目标层级
        setLevel(Math.max(target + 1e-8f, Math.nextUp(target)));
    }

    /**
     * 设置对象的层级小于指定目标层级
     */
    public void setLevelBelow(float target)
    {
        // 减去一个极小增量，且至少为相邻的上一个浮点数，保证严格小于目标层级
        setLevel(Math.min(target - 1e-8f, -Math.nextUp(-target)));
    }

    /**
     * 设置对象的层级为默认值(0)
     */
    public void setLevelToDefault()
    {
        setLevel(0);
    }

    /**
     * 添加当精灵层级改变时的处理方法（委托）
     */
    public boolean addOnLevelChangedListener(OnLevelChangedListener listener)
    {
        // The list is created on first add, so a spirit with no listeners holds no list. The
        // duplicate check runs only once the list exists.
        if (_LevelChangedListenerList == null)
        {
            _LevelChangedListenerList = new ArrayList<OnLevelChangedListener>();
        }
        else if (_LevelChangedListenerList.contains(listener))
        {
            // Adding the same listener twice returns false and leaves one entry, so each listener
            // fires once per change.
            return false;
        }

        _LevelChangedListenerList.add(listener);
        return true;
    }

    /**
     * 移除当精灵层级改变时的处理方法（委托）
     */
    public boolean removeOnLevelChangedListener(OnLevelChangedListener listener)
    {
        // Returns false if the listener was never added.
        if (_LevelChangedListenerList != null && _LevelChangedListenerList.contains(listener))
        {
            _LevelChangedListenerList.remove(listener);
            return true;
        }
        return false;
    }

    public void clearOnLevelChangedListeners()
    {
        if (_LevelChangedListenerList != null)
        {
            _LevelChangedListenerList.clear();
        }
    }

    private ArrayList<OnLevelChangedListener> _LevelChangedListenerList = null;

    /**
     * 当精灵层级改变时的处理
     */
    protected void onLevelChanged(float level)
    {
        if (_LevelChangedListenerList != null)
        {
            // A listener must not add or remove listeners on this spirit while it is being
            // notified, since ArrayList iteration throws ConcurrentModificationException on such
            // changes.
            for (OnLevelChangedListener listener : _LevelChangedListenerList)
            {
                listener.OnLevelChangedEvent(this, level);
            }
        }
    }

    /**
     * 当精灵层级改变时的处理委托
     */
    public interface OnLevelChangedListener
    {
        void OnLevelChangedEvent(Object sender, float level);
    }

    /**
     * 根据父相对大小操作画笔：
     * 当父对象为根场景(GameRootObject)时不进行操作
     * 其他情况调用父类方法
     */
    @Override
    protected void operateCanvasForParentAbsoluteSize(Canvas canvas)
    {
        // Spirits placed directly in a root scene skip the parent-size adjustment; only those
        // nested under another node get it.
        if (getParent() instanceof GameRootObject == false)
        {
            super.operateCanvasForParentAbsoluteSize(canvas);
        }
    }

    /**
     * 根据父相对大小操作矩阵：
     * 当父对象为根场景(GameRootObject)时不进行操作
     * 其他情况调用父类方法
     */
    @Override
    protected void operateMatrixForParentAbsoluteSize(Matrix matrix)
    {
        if (getParent() instanceof GameRootObject == false)
        {
            super.operateMatrixForParentAbsoluteSize(matrix);
        }
    }

    /**
     * 获取胶囊型判定组件的高度
     */
    public float getVerticalCapsuleHitTestHeight()
    {
        float height = getSize().getY();
        // The radius is half the width. For a 20x50 box: radius 10, height max(25, 40) = 40. For a
        // wide 40x30 box: radius 20, height max(15, 10) = 15, so the height never falls below half
        // the box height.
        return Math.max(height / 2, height - getVerticalCapsuleHitTestRadius());
    }

    /**
     * 获取胶囊型判定组件的半径
     */
    public float getVerticalCapsuleHitTestRadius()
    {
        return getSize().getX() / 2;
    }

    /**
     * 获取当前胶囊型判定组件绝对X坐标
     */
    public float getVerticalCapsuleHitTestX()
    {
        return getPosition().getX() + getPositionOffset().getX() + getSize().getX() / 2;
    }

    /**
     * 获取对象当前胶囊型判定组件绝对Y坐标
     */
    public float getVerticalCapsuleHitTestY()
    {
        float Y = getPosition().getY() + getPositionOffset().getY();
        // For the same boxes, 20x50 gives top + min(25, 10) = top + 10, while 40x30 gives top +
        // min(15, 20) = top + 15, capped at the box's vertical middle.
        return Math.min(Y + getSize().getY() / 2, Y + getVerticalCapsuleHitTestRadius());
    }

    /**
     * 获取当前矩形判定组件的方块下侧绝对Y坐标
     */
    public float getRectHitTestBottom()
    {
        return getRectHitTestTop() + getSize().getY();
    }

    /**
     * 获取当前矩形判定组件的方块左侧绝对X坐标
     */
    public float getRectHitTestLeft()
    {
        // The rect hit edges are the box at position plus offset, extending by size to the right
        // and down.
        return getPosition().getX() + getPositionOffset().getX();
    }

    /**
     * 获取当前矩形判定组件的方块右侧绝对X坐标
     */
    public float getRectHitTestRight()
    {
        return getRectHitTestLeft() + getSize().getX();
    }

    /**
     * 获取当前矩形判定组件的方块上侧绝对Y坐标
     */
    public float getRectHitTestTop()
    {
        return getPosition().getY() + getPositionOffset().getY();
    }

    @Override
    public long getCurrentFrameNumber()
    {
        // The parent must implement ICurrentFrameNumberSupport, as GameScene and GameSpirit do, or
        // the cast throws; a null parent throws too. Nested spirits thus read up the chain to the
        // scene's counter.
        return ((ICurrentFrameNumberSupport) getParent()).getCurrentFrameNumber();
    }
}
