/*
 * Wires SearchView to its inflated layout with ButterKnife. The text field, close button, filter
 * strip, recent-search list and filter button are stored in the view's fields. The close, filter
 * and back views each get a debouncing click listener that calls target.onViewClicked, which
 * switches on the view id. unbind, allowed once, nulls the fields and removes the three listeners.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.search;

import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class SearchView_ViewBinding implements Unbinder {
  private SearchView target;

  private View viewClose;
  private View viewFilter;

  private View viewBack;

  public SearchView_ViewBinding(SearchView target, View source) {
    this.target = target;

    View view;
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", AppCompatAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field rlFilterSearchView is bound to the LinearLayout with id ll_filter, and the lookup
    // throws if that view is not a LinearLayout.
    target.rlFilterSearchView = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'rlFilterSearchView'", LinearLayout.class);
    target.recentSearchView = Utils.findRequiredViewAsType(source, R.id.recent_search_view, "field 'recentSearchView'", RecentSearchView.class);
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", Button.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looked up without a cast, because SearchView has no field for it and only the click handler
    // needs it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.btnClose = null;
    target.rlFilterSearchView = null;
    target.recentSearchView = null;
    target.btnFilter = null;

    // The saved views are used here because the target's fields were nulled just above, and the
    // back view never had a field.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
