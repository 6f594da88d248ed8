/*
 * Fills RecentSearchView.rcvRecentSearch with the CustomRecyclerView found by id under source, and
 * fails if that view is missing or of another type. unbind clears the field, and it may run only
 * once before it throws IllegalStateException.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.customview.CustomRecyclerView;

public class RecentSearchView_ViewBinding implements Unbinder {
  private RecentSearchView target;

  public RecentSearchView_ViewBinding(RecentSearchView target, View source) {
    this.target = target;

    target.rcvRecentSearch = Utils.findRequiredViewAsType(source, R.id.rcv_recent_search, "field 'rcvRecentSearch'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    RecentSearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvRecentSearch = null;
  }
}
