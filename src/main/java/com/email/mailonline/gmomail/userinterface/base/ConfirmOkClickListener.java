/*
 * Routes a tap on the OK view to ConfirmDialogFragment.onTvOkClicked; the debouncing base ignores
 * further taps until its posted reset runs, so a double tap confirms once.
 */
package com.email.mailonline.gmomail.userinterface.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmOkClickListener extends DebouncingOnClickListener {
  final ConfirmDialogFragment_ViewBinding binding;
  final ConfirmDialogFragment fragment;

  ConfirmOkClickListener(ConfirmDialogFragment_ViewBinding binding, ConfirmDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onTvOkClicked();
  }
}
