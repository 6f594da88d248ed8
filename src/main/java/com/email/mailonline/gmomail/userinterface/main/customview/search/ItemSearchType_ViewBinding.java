/*
 * Uses ButterKnife to fill ItemSearchType.tvSearch from the view with id tv_search under source,
 * and clears that field on unbind. A second unbind throws IllegalStateException, because target
 * has already been set to null.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ItemSearchType_ViewBinding implements Unbinder {
  private ItemSearchType target;

  public ItemSearchType_ViewBinding(ItemSearchType target, View source) {
    this.target = target;

    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemSearchType target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
  }
}
