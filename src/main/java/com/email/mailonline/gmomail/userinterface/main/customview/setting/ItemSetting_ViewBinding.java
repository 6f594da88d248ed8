/*
 * Fills ItemSetting's title and switch fields from a layout by id, and clears them again on
 * unbind.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.setting;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ItemSetting_ViewBinding implements Unbinder {
  private ItemSetting target;

  public ItemSetting_ViewBinding(ItemSetting target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", Switch.class);
  }

  @Override
  public void unbind() {
    ItemSetting target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.switcher = null;
  }
}
