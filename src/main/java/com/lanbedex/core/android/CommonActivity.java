/*
 * Activity helpers on top of BaseActivity: a registration check read from a separate installed
 * package, menu items that open a URL taken from a string resource, and starting this app's own
 * activities. The two menu setters share one helper and add identical items.
 */
package com.lanbedex.core.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Menu;
import android.view.MenuItem;

// 通用程序活动区，继承自基础程序活动区
public class CommonActivity extends BaseActivity
{

    /**
     * 获取是否已注册：注册码是一个单独的程序，只有它已安装且它的共享设置prefsName中key为true时才算已注册
     */
    public boolean getIsRegistered(String keyPackage, String prefsName, String key)
    {
        try
        {
            // A context of the key package gives access to its shared preferences; a missing key
            // reads as false.
            Context keyContext = createPackageContext(keyPackage, 0);
            return keyContext.getSharedPreferences(prefsName, MODE_PRIVATE).getBoolean(key, false);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // 注册码程序未安装
            return false;
        }
    }

    /**
     * 添加查看演示的菜单项
     */
    public void setViewDemoMenu(Menu menu, int order, int titleRes, int urlRes)
    {
        addOpenUrlMenu(menu, order, titleRes, urlRes);
    }

    /**
     * 添加获取完整版的菜单项
     */
    public void setGetFullVersionMenu(Menu menu, int order, int titleRes, int urlRes)
    {
        addOpenUrlMenu(menu, order, titleRes, urlRes);
    }

    /**
     * Two items built from the same URL resource get the same item id.
     */
    private void addOpenUrlMenu(Menu menu, int order, int titleRes, final int urlRes)
    {
        // The URL's resource id is the item id, which keeps it clear of the small ids that
        // subclasses switch on.
        menu.add(Menu.NONE, urlRes, order, titleRes).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
        {
            public boolean onMenuItemClick(MenuItem item)
            {
                Android.openUrl(CommonActivity.this, getString(urlRes));
                // Returning true consumes the click, so the activity's own menu selection callback
                // is not called for this item.
                return true;
            }
        });
    }

    /**
     * 打开本程序的指定活动
     */
    public void openActivity(Class<?> cls)
    {
        startActivity(new Intent(this, cls));
    }
}
