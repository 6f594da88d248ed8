/*
 * Debouncing listener on the exit dialog's cancel view. It passes each accepted click to
 * onViewClicked, where the tv_cancel id just dismisses the dialog.
 */
package com.email.mailonline.gmomail.userinterface.main.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitCancelClickListener extends DebouncingOnClickListener {
  final ExitAppDialogFragment_ViewBinding binding;

  final ExitAppDialogFragment fragment;

  ExitCancelClickListener(
      ExitAppDialogFragment_ViewBinding binding, ExitAppDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
