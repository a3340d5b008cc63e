/*
 * Keeps the children of an owner object: adding sets each item's parent to the owner, and add,
 * remove and takeListenersFrom notify registered listeners. Items live in a copy-on-write list, so
 * loops see a snapshot, while the listener lists are plain ArrayLists looped with for-each. A
 * replacement list can inherit a predecessor's listeners through takeListenersFrom.
 */
package com.lanbedex.core.android.game;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 游戏对象列表：加入的对象以列表的所有者为父对象
 */
public class GameObjectList<T extends GameNodeObject> implements Iterable<T>
{
    public GameObjectList(GameObject owner)
    {
        _Owner = owner;
    }

    private GameObject _Owner;

    /**
     * Copy on write: items may be added and removed while the list is looped over (as in
     * GameScene.updateChilds); a loop goes through the items as they were when it began.
     */
    private CopyOnWriteArrayList<T> _List = new CopyOnWriteArrayList<T>();

    public Iterator<T> iterator()
    {
        return _List.iterator();
    }

    public void add(T item)
    {
        // Duplicates are not checked; adding one item twice stores it twice and fires events
        // twice.
        _List.add(item);
        // The parent is set before listeners run, so they can read it.
        item.setParent(_Owner);
        for (OnAddItemListener<T> listener : _AddItemListenerList)
        {
            listener.OnAddItemEvent(this, item);
        }
        onChanged();
    }

    public void remove(T item)
    {
        // Only the first occurrence is removed, and no event fires when the item was absent; the
        // item's parent is left set.
        if (_List.remove(item))
        {
            for (OnRemoveItemListener<T> listener : _RemoveItemListenerList)
            {
                listener.OnRemoveItemEvent(this, item);
            }
            onChanged();
        }
    }

    /**
     * 排序，不触发任何事件
     */
    public void sort(Comparator<? super T> comparator)
    {
        // Sorting writes a new array, so loops already running keep the old order.
        _List.sort(comparator);
    }

    private void onChanged()
    {
        for (OnChangedListener listener : _ChangedListenerList)
        {
            // Listeners receive the size after the change.
            listener.OnChangedEvent(this, _List.size());
        }
    }

    /**
     * Takes over the listeners of the list that this one replaces, and tells them of the items
     * already here as if they had just been added.
     */
    public void takeListenersFrom(GameObjectList<T> other)
    {
        // The same listener objects are added here; the other list keeps its own registrations.
        _AddItemListenerList.addAll(other._AddItemListenerList);
        _RemoveItemListenerList.addAll(other._RemoveItemListenerList);
        _ChangedListenerList.addAll(other._ChangedListenerList);
        for (T item : _List)
        {
            // Only the inherited add listeners hear about existing items; with 2 items and 1
            // inherited listener, 2 events fire. Listeners already registered here are not called.
            for (OnAddItemListener<T> listener : other._AddItemListenerList)
            {
                listener.OnAddItemEvent(this, item);
            }
        }
        onChanged();
    }

    public void addOnAddItemListener(OnAddItemListener<T> listener)
    {
        _AddItemListenerList.add(listener);
    }

    public void addOnRemoveItemListener(OnRemoveItemListener<T> listener)
    {
        _RemoveItemListenerList.add(listener);
    }

    public void addOnChangedListener(OnChangedListener listener)
    {
        _ChangedListenerList.add(listener);
    }

    private ArrayList<OnAddItemListener<T>> _AddItemListenerList = new ArrayList<OnAddItemListener<T>>();
    private ArrayList<OnRemoveItemListener<T>> _RemoveItemListenerList = new ArrayList<OnRemoveItemListener<T>>();
    private ArrayList<OnChangedListener> _ChangedListenerList = new ArrayList<OnChangedListener>();

    public interface OnAddItemListener<T>
    {
        void OnAddItemEvent(Object sender, T newItem);
    }

    public interface OnRemoveItemListener<T>
    {
        void OnRemoveItemEvent(Object sender, T oldItem);
    }

    public interface OnChangedListener
    {
        void OnChangedEvent(Object sender, int newSize);
    }
}
