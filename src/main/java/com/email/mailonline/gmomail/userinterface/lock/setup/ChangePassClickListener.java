/*
 * Debounced click handler bound to the change-PIN item. It passes the view to
 * PasswordForAppFragment.onClick, where the id switch opens the old-PIN check.
 */
package com.email.mailonline.gmomail.userinterface.lock.setup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePassClickListener extends DebouncingOnClickListener {
  final PasswordForAppFragment_ViewBinding binding;

  final PasswordForAppFragment fragment;

  ChangePassClickListener(PasswordForAppFragment_ViewBinding binding,
      PasswordForAppFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onClick(p0);
  }
}
