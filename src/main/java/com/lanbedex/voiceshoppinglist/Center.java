/*
 * Holds app-wide helpers for the shopping list: the app key, where the list is stored on the SD
 * card directory, saving and loading it as XML, and the registration check.
 */
package com.lanbedex.voiceshoppinglist;

import com.lanbedex.core.android.Android;
import com.lanbedex.core.android.CommonActivity;
import com.lanbedex.core.android.Global;
import com.lanbedex.core.android.Serialization;

import java.io.File;
import java.io.FileNotFoundException;

public class Center extends Global {
	@Override
	public String getAppKey() {
		return "com.lanbedex.voiceshoppinglistgold";
	}
	
	public static String getSavePath()
	{
		return Android.getSDCardDirectory().getAbsolutePath() + File.separatorChar + "VoiceShoppingListGold";
	}
	
	/**
	 * Creates the parent directory when it is missing, then writes the list as XML to the save
	 * path; a FileNotFoundException goes to the caller.
	 */
	public static void save(ShoppingList sl) throws FileNotFoundException
	{
		File f = new File(getSavePath());
		// 若是不存在则新建
		if(!f.getParentFile().exists()) f.getParentFile().mkdirs();
		
		Serialization.toXMLFile(sl, getSavePath());
	}
	
	public static ShoppingList load() throws FileNotFoundException
	{
		return (ShoppingList) Serialization.formXMLFile(getSavePath());
	}
	
	/**
	 * True when either of the two key checks on the activity succeeds; false only when both fail.
	 */
	public static Boolean getIsRegistered(CommonActivity act)
	{
		return !act.getIsRegistered("com.lanbedex.voiceshoppinglist.key", "skyd-vsl", "IsREG") && !act.getIsRegistered("com.lanbedex.voiceshoppinglist.key.n", "skyd-vsl", "IsREG") ? false : true;
	}
}
