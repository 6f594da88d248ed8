/*
 * Debounced listener that ThemeFragment_ViewBinding attaches to the save view. Each accepted click
 * calls the fragment's onClickSave, which goes back through the host activity.
 */
package com.email.mailonline.gmomail.userinterface.changetheme;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThemeSaveClickListener extends DebouncingOnClickListener {
  final ThemeFragment_ViewBinding binding;

  final ThemeFragment fragment;

  ThemeSaveClickListener(ThemeFragment_ViewBinding binding, ThemeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickSave();
  }
}
