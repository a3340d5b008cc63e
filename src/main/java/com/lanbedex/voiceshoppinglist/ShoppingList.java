/*
 * Holds the shopping items in an ArrayList that callers read and change directly.
 */
package com.lanbedex.voiceshoppinglist;

import java.util.ArrayList;
import java.util.UUID;

public class ShoppingList {
	private ArrayList<ShoppingListItem> _List = new ArrayList<ShoppingListItem>();

	public ArrayList<ShoppingListItem> getList() {
		return _List;
	}

	public void setList(ArrayList<ShoppingListItem> value) {
		_List = value;
	}

	public void setListToDefault() {
		setList(new ArrayList<ShoppingListItem>());
	}

	/**
	 * Linear scan that returns the first item whose ID equals id, or null when none does.
	 */
	public ShoppingListItem getItemByID(UUID id) {
		for (ShoppingListItem f : getList())
			if (f.getID().equals(id))
				return f;

		return null;
	}
}
