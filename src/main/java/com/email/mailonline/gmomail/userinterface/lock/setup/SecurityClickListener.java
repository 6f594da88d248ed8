/*
 * Debounced click handler for the lock switch row. It passes the view to
 * PasswordForAppFragment.onClick, where the id selects toggleLockApp.
 */
package com.email.mailonline.gmomail.userinterface.lock.setup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecurityClickListener extends DebouncingOnClickListener {
  final PasswordForAppFragment_ViewBinding binding;

  final PasswordForAppFragment fragment;

  SecurityClickListener(PasswordForAppFragment_ViewBinding binding,
      PasswordForAppFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onClick(p0);
  }
}
