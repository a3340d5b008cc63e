/*
 * One shopping entry with a name, a creation time, a purchased flag and a UUID that Main uses to
 * find the item again after rows move.
 */
package com.lanbedex.voiceshoppinglist;

import java.util.Date;
import java.util.UUID;

public class ShoppingListItem {
	private String _Name = null;

	public String getName() {
		return _Name;
	}

	public void setName(String value) {
		_Name = value;
	}

	public void setNameToDefault() {
		setName(null);
	}

	/**
	 * Set when the item is constructed; setCreatTimeToDefault resets it to the current time.
	 */
	private Date _CreatTime = new Date();

	public Date getCreatTime() {
		return _CreatTime;
	}

	public void setCreatTime(Date value) {
		_CreatTime = value;
	}

	public void setCreatTimeToDefault() {
		setCreatTime(new Date());
	}

	private boolean _IsPurchased = false;

	public boolean getIsPurchased() {
		return _IsPurchased;
	}

	public void setIsPurchased(boolean value) {
		_IsPurchased = value;
	}

	public void setIsPurchasedToDefault() {
		setIsPurchased(false);
	}
	
	/**
	 * Random for each new item, so two items with the same name still differ by ID.
	 */
	private UUID _ID = UUID.randomUUID();

	public UUID getID() {
		return _ID;
	}

	public void setID(UUID value) {
		_ID = value;
	}

	public void setIDToDefault() {
		setID(UUID.randomUUID());
	}
}
