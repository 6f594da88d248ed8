/*
 * Binds a RecentSearchAdapter row holder to its item layout. It fills the holder's text field and
 * divider field, and it routes clicks on both the delete icon and the whole row container to the
 * holder's onViewClicked, which tells them apart by view id. The two clickable views are kept here
 * because the holder has no fields for them, and unbind needs them to remove the listeners. unbind
 * may run only once.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class RecentSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecentSearchAdapter.ViewHolder target;

  private View viewDeleteSearch;

  private View viewItemContainer;

  public RecentSearchAdapter$ViewHolder_ViewBinding(final RecentSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvSearchString = Utils.findRequiredViewAsType(source, R.id.tv_search_string, "field 'tvSearchString'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Only a click handler is bound here, and no holder field receives this view, which is why the
    // description mentions the method alone.
    view = Utils.findRequiredView(source, R.id.img_delete_search, "method 'onViewClicked'");
    viewDeleteSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_item_container, "method 'onViewClicked'");
    viewItemContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RecentSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchString = null;
    target.line = null;

    viewDeleteSearch.setOnClickListener(null);
    viewDeleteSearch = null;
    viewItemContainer.setOnClickListener(null);
    viewItemContainer = null;
  }
}
