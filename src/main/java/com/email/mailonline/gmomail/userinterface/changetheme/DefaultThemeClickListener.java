/*
 * Debounced listener that DefaultThemeFragment_ViewBinding puts on the more-theme view.
 * ButterKnife's base class filters rapid repeat clicks, and each accepted click calls the
 * fragment's onClickMoreTheme.
 */
package com.email.mailonline.gmomail.userinterface.changetheme;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DefaultThemeClickListener extends DebouncingOnClickListener {
  final DefaultThemeFragment_ViewBinding binding;

  final DefaultThemeFragment fragment;

  DefaultThemeClickListener(DefaultThemeFragment_ViewBinding binding,
      DefaultThemeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickMoreTheme();
  }
}
