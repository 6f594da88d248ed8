/*
 * Drawer listener for MainActivity that reacts only to the drawer opening, by asking the
 * navigation view to load its native ad; other drawer events keep SimpleDrawerListener's empty
 * defaults.
 */
package com.email.mailonline.gmomail.userinterface.main;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.email.mailonline.gmomail.userinterface.main.customview.MainNavigationView;

class MainDrawerListener extends DrawerLayout.SimpleDrawerListener {

    final MainActivity activity;

    MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        MainNavigationView navigationView = activity.navigationView;
        // When navigationView is null, opening the drawer does nothing.
        if (navigationView != null) {
            navigationView.loadNativeAd();
        }
    }
}
