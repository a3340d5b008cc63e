/*
 * A scene that holds a level-sorted list of spirits, updates them, counts frames, and draws them
 * either directly or through per-id bitmap caches. The constructor hooks the list so that adding a
 * spirit subscribes the scene to that spirit's level changes, removing one unsubscribes it, and
 * any change re-sorts the list. Keeping lower levels earlier in the list means they are drawn
 * first. When getTargetCacheID returns a nonzero id, drawChilds keeps one cached bitmap of the
 * spirits at or below the max cache layer and draws the rest over it. The refresh methods mark a
 * cache stale by writing a marker colour at pixel (0,0), and the clear methods remove and recycle
 * caches.
 */
package com.lanbedex.core.android.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Comparator;
import java.util.Date;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 场景基类
 */
public class GameScene extends GameRootObject implements ICurrentFrameNumberSupport
{
    public GameScene()
    {
        // Only spirits added through the list get the level listener, so a later setLevel on them
        // re-sorts this scene.
        _SpiritList.addOnAddItemListener(new GameObjectList.OnAddItemListener<GameSpirit>()
        {

            public void OnAddItemEvent(Object sender, GameSpirit newItem)
            {
                newItem.addOnLevelChangedListener(Spirit_OnLevelChangedListener);
            }
        });
        _SpiritList.addOnRemoveItemListener(new GameObjectList.OnRemoveItemListener<GameSpirit>()
        {

            public void OnRemoveItemEvent(Object sender, GameSpirit oldItem)
            {
                oldItem.removeOnLevelChangedListener(Spirit_OnLevelChangedListener);
            }
        });
        _SpiritList.addOnChangedListener(new GameObjectList.OnChangedListener()
        {

            public void OnChangedEvent(Object sender, int newSize)
            {
                sortSpiritList();
            }
        });
    }

    /**
     * 获取精灵列表
     */
    public GameObjectList<GameSpirit> getSpiritList()
    {
        return _SpiritList;
    }

    private GameObjectList<GameSpirit> _SpiritList = new GameObjectList<GameSpirit>(this);

    /**
     * 设置精灵列表
     */
    public void setSpiritList(GameObjectList<GameSpirit> value)
    {
        // The new list keeps the listeners that keep it sorted by level.
        value.takeListenersFrom(_SpiritList);
        _SpiritList = value;
    }

    /**
     * 设置精灵列表为默认值(new GameObjectList<GameSpirit>(this))
     */
    public void setSpiritListToDefault()
    {
        setSpiritList(new GameObjectList<GameSpirit>(this));
    }

    /**
     * One listener instance is shared by every spirit, so adding it twice to the same spirit is
     * rejected by GameSpirit's duplicate check.
     */
    GameSpirit.OnLevelChangedListener Spirit_OnLevelChangedListener = new GameSpirit.OnLevelChangedListener()
    {

        public void OnLevelChangedEvent(Object sender, float level)
        {
            // 当精灵等级变化时，重新对精灵列表排序
            sortSpiritList();
        }
    };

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
     * 根据作用名获取精灵
     */
    public Vector<GameSpirit> getSpiritsByName(String name)
    {

        Vector<GameSpirit> spirits = new Vector<GameSpirit>();

        for (GameSpirit spirit : _SpiritList)
        {
            // A null name matches only spirits whose name is null; otherwise names are compared
            // with equals. With no match an empty vector is returned, never null.
            if (name == null ? spirit.getName() == null : name.equals(spirit.getName()))
            {
                spirits.add(spirit);
            }
        }

        return spirits;
    }

    protected void sortSpiritList()
    {

        _SpiritList.sort(new Comparator<GameSpirit>()
        {

            @Override
            public int compare(GameSpirit o1, GameSpirit o2)
            {
                // Sorts ascending by level: a spirit at level 2 sorts after one at 0.5, so it is
                // drawn later and appears on top.
                return o1.getLevel() == o2.getLevel() ? 0 : o1.getLevel() > o2.getLevel() ? 1 : -1;
            }
        });
    }

    @Override
    public void updateChilds()
    {

        for (GameSpirit spirit : _SpiritList)
        {
            spirit.update();
        }
    }

    @Override
    protected void drawChilds(Canvas canvas, Rect drawRect)
    {

        // Zero means no caching: every spirit is drawn straight to the canvas on each call.
        final int Current_ID = getTargetCacheID();

        // Example with max cache layer 0 and spirits at levels -1, 0 and 2: the first two are
        // drawn into the cache when it is built, and the one at 2 is drawn live over it on each
        // call.
        if (Current_ID == 0)
        {
            normalDrawing(canvas, drawRect);
        }
        else
        {
            // Holding the map's lock keeps clearDrawCacheBitmap from removing and recycling the
            // bitmap while it is read or rebuilt here.
            synchronized (_DrawCacheMap)
            {
                try
                {

                    Bitmap bitmap = getDrawCacheBitmap(Current_ID);
                    // 画笔
                    Paint paint = new Paint();

                    // A missing bitmap needs to be built, and one whose corner pixel holds the
                    // marker set by refreshDrawCacheBitmap needs to be rebuilt.
                    if (bitmap == null || bitmap.getPixel(0, 0) == NeedsToRedrawColorSign)
                    {

                        // Within 80 ms of the last refresh call the stale cache is not rebuilt.
                        // Instead all spirits are drawn directly and the method returns, which
                        // skips the upper-layer loop since normalDrawing already drew them.
                        // refreshTime is one value shared by all ids.
                        if (new Date().getTime() - refreshTime < 80)
                        {
                            normalDrawing(canvas, drawRect);
                            return;
                        }

                        if (bitmap == null)
                        {
                            // The cache is sized to the canvas, not to drawRect, and is drawn at
                            // (0,0). RGB_565 has no alpha channel, so the cached layer is opaque.
                            bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.RGB_565);
                        }
                        else
                        {
                            // A rebuild starts as blank as a new bitmap: no old spirit images, no
                            // marker pixel.
                            bitmap.eraseColor(Color.BLACK);
                        }

                        // 画布
                        Canvas cacheCanvas = new Canvas(bitmap);

                        // 准备缓存场景位图
                        for (GameSpirit spirit : _SpiritList)
                        {
                            // 由于_SpiritList有序排列，所以层级越小排在越前
                            if (spirit.getLevel() <= _MaxDrawCacheLayer)
                            {
                                // 层级在最大缓存层以下或等于最大缓存层的精灵
                                drawChild(spirit, cacheCanvas, drawRect);
                            }
                        }
                        // 添加或替换缓存
                        addDrawCacheBitmap(Current_ID, bitmap);
                    }

                    // 绘制场景位图
                    canvas.drawBitmap(bitmap, 0, 0, paint);

                }
                catch (Exception ex)
                {// 如果使用缓存时发生异常，则改为普通绘制
                    // Any exception while reading, rebuilding or drawing the cache falls back to
                    // drawing every spirit directly. The return skips the upper-layer loop, so no
                    // spirit is drawn twice.
                    GameMaster.log(this, "绘制缓存失败，可能缓存对象已被释放");
                    normalDrawing(canvas, drawRect);
                    return;
                }
            }

            // 普通绘制精灵
            for (GameSpirit spirit : _SpiritList)
            {
                // 由于_SpiritList有序排列，所以层级越小排在越前
                if (spirit.getLevel() > _MaxDrawCacheLayer)
                {
                    // 层级在最大缓存层之上的精灵
                    drawChild(spirit, canvas, drawRect);
                }
            }
        }
    }

    /**
     * Draws all spirits in list order, ignoring the cache layer split.
     */
    private void normalDrawing(Canvas canvas, Rect drawRect)
    {
        for (GameSpirit spirit : _SpiritList)
        {
            drawChild(spirit, canvas, drawRect);
        }
    }

    // 添加或替换指定id的绘制缓存
    private void addDrawCacheBitmap(int CacheID, Bitmap bitmap)
    {
        // When drawChilds rebuilds an existing bitmap, the same object is stored again under its
        // id.
        if (_DrawCacheMap.containsKey(CacheID))
        {
            _DrawCacheMap.remove(CacheID);
        }
        _DrawCacheMap.put(CacheID, bitmap);
    }

    protected void drawSelf(Canvas canvas, Rect drawRect)
    {
    }

    protected void updateSelf()
    {

        // Each scene update advances the frame counter that spirits read through
        // getCurrentFrameNumber.
        _CurrentFrameNumber++;
    }

    public void clearAllDrawCacheBitmap()
    {
        // Key iteration over a ConcurrentHashMap is weakly consistent, so removing entries during
        // the loop throws no ConcurrentModificationException.
        for (Integer key : _DrawCacheMap.keySet())
        {// 清空所有绘制缓存
            clearDrawCacheBitmap(key);
        }
    }

    public void clearAllDrawCacheBitmapWithout(int CacheID)
    {
        for (Integer key : _DrawCacheMap.keySet())
        {// 清空除了指定id以外的所有绘制缓存
            // key is unboxed here, so ids are compared by value.
            if (key != CacheID)
            {
                clearDrawCacheBitmap(key);
            }
        }
    }

    public void clearAllDrawCacheBitmapWithoutCurrent()
    {
        // 清空除了当前画笔id以外的所有绘制缓存
        clearAllDrawCacheBitmapWithout(getTargetCacheID());
    }

    public void clearDrawCacheBitmap()
    {
        // 清空当前画笔id绘制缓存
        clearDrawCacheBitmap(getTargetCacheID());
    }

    public void clearDrawCacheBitmap(int CacheID)
    {
        synchronized (_DrawCacheMap)
        {
            // 清空指定id绘制缓存
            Bitmap bitmap = getDrawCacheBitmap(CacheID);
            if (bitmap != null)
            {
                _DrawCacheMap.remove(CacheID);
                // The bitmap is recycled only after its entry is removed, so a later lookup for
                // this id gets null and drawChilds builds a new bitmap.
                bitmap.recycle();
            }
        }
    }

    public void refreshAllDrawCacheBitmap()
    {
        // 刷新所有绘制缓存
        for (Integer key : _DrawCacheMap.keySet())
        {
            refreshDrawCacheBitmap(key);
        }
    }

    public void refreshAllDrawCacheBitmapWithout(int CacheID)
    {
        // 刷新除了指定id以外的所有绘制缓存
        for (Integer key : _DrawCacheMap.keySet())
        {
            if (key != CacheID)
            {
                refreshDrawCacheBitmap(key);
            }
        }
    }

    public void refreshAllDrawCacheBitmapWithoutCurrent()
    {
        // 刷新除了当前画笔id以外的所有绘制缓存
        refreshAllDrawCacheBitmapWithout(getTargetCacheID());
    }

    public void refreshDrawCacheBitmap()
    {
        // 刷新当前画笔id绘制缓存
        refreshDrawCacheBitmap(getTargetCacheID());
    }

    long refreshTime;

    public void refreshDrawCacheBitmap(int CacheID)
    {
        // 刷新指定id绘制缓存
        Bitmap bitmap = getDrawCacheBitmap(CacheID);
        if (bitmap != null)
        {
            // Recording the time lets drawChilds hold off the rebuild for 80 ms. Several refresh
            // calls in quick succession therefore lead to one rebuild, made once 80 ms pass after
            // the last of them.
            refreshTime = new Date().getTime();
            // Marks the cache stale without discarding it; the next drawChilds for this id redraws
            // the cached layers into the same bitmap.
            bitmap.setPixel(0, 0, NeedsToRedrawColorSign);
        }
    }

    private ConcurrentHashMap<Integer, Bitmap> _DrawCacheMap = new ConcurrentHashMap<Integer, Bitmap>();

    public Bitmap getDrawCacheBitmap()
    {
        return getDrawCacheBitmap(getTargetCacheID());
    }

    public Bitmap getDrawCacheBitmap(int CacheID)
    {// 获取缓存
        if (_DrawCacheMap.containsKey(CacheID))
        {
            return _DrawCacheMap.get(CacheID);
        }
        else
        {
            return null;
        }
    }

    public ConcurrentHashMap<Integer, Bitmap> getDrawCacheMap()
    {
        return _DrawCacheMap;
    }

    public void setDrawCacheMap(ConcurrentHashMap<Integer, Bitmap> value)
    {
        _DrawCacheMap = value;
    }

    /**
     * 设置绘制缓存Map为默认值(new ConcurrentHashMap<Integer, Bitmap>())
     */
    public void setDrawCacheMapToDefault()
    {
        setDrawCacheMap(new ConcurrentHashMap<Integer, Bitmap>());
    }

    // 获取指定目标画笔id（默认为0）
    // 改写本方法来指定当前场景画笔id
    public int getTargetCacheID()
    {
        // The base scene returns 0, which disables caching. A subclass returning a nonzero id
        // caches under that key, and different ids get separate map entries.
        return 0;
    }

    /**
     * 最大场景缓存层数
     */
    public float getMaxDrawCacheLayer()
    {
        return _MaxDrawCacheLayer;
    }

    /**
     * Spirits with level at or below this value go into the cache and those above it are drawn
     * live. A change reaches cached content only after the next rebuild.
     */
    private float _MaxDrawCacheLayer = 0;

    /**
     * 最大场景缓存层数
     */
    public void setMaxDrawCacheLayer(float value)
    {
        _MaxDrawCacheLayer = value;
    }

    /**
     * 最大场景缓存层数为默认值(0)
     */
    public void setMaxDrawCacheLayerToDefault()
    {
        setMaxDrawCacheLayer(0);
    }

    /**
     * 需要重绘的颜色标识色
     */
    final int NeedsToRedrawColorSign = 0xFF082031;

    private long _CurrentFrameNumber = 0;

    @Override
    public long getCurrentFrameNumber()
    {
        return _CurrentFrameNumber;
    }
}
