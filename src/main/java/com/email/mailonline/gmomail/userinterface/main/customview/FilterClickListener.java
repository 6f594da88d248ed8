/*
 * Forwards a debounced click to the toolbar's onViewClicked with the clicked view; the back,
 * search and remove-ads listeners call that same method.
 */
package com.email.mailonline.gmomail.userinterface.main.customview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterClickListener extends DebouncingOnClickListener {
  final MainToolbar_ViewBinding binding;
  final MainToolbar toolbar;

  FilterClickListener(MainToolbar_ViewBinding binding, MainToolbar toolbar) {
    this.binding = binding;
    this.toolbar = toolbar;
  }

  @Override
  public void doClick(View view) {
    this.toolbar.onViewClicked(view);
  }
}
