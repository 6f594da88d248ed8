/*
 * Binds MainActivity's toolbar, drawer, navigation view and bottom ad container from the inflated
 * layout. Each view is required, so a layout missing one of these ids fails at bind time with an
 * error naming the field. unbind clears the same four fields.
 */
package com.email.mailonline.gmomail.userinterface.main;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.main.customview.MainNavigationView;
import com.email.mailonline.gmomail.userinterface.main.customview.MainToolbar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MainToolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view_content, "field 'navigationView'", MainNavigationView.class);
    target.flAdsContainerBottom = Utils.findRequiredViewAsType(source, R.id.fl_ads_container_bottom, "field 'flAdsContainerBottom'", FrameLayout.class);
  }

  @Override public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.flAdsContainerBottom = null;
  }
}
