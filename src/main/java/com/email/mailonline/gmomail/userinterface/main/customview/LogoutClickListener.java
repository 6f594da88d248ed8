/*
 * Forwards a debounced click to the navigation view's onViewClicked.
 */
package com.email.mailonline.gmomail.userinterface.main.customview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutClickListener extends DebouncingOnClickListener {
  final MainNavigationView_ViewBinding binding;
  final MainNavigationView navigationView;

  LogoutClickListener(MainNavigationView_ViewBinding binding, MainNavigationView navigationView) {
    this.binding = binding;
    this.navigationView = navigationView;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed on unchanged; it is the only argument, as with the other
    // listeners that target the navigation view.
    this.navigationView.onViewClicked(view);
  }
}
