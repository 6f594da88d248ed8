/*
 * Debouncing listener on the exit dialog's ok view. onViewClicked sees the tv_ok id, calls the
 * exit listener if one is set, then dismisses.
 */
package com.email.mailonline.gmomail.userinterface.main.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitOkClickListener extends DebouncingOnClickListener {
  final ExitAppDialogFragment_ViewBinding binding;

  final ExitAppDialogFragment fragment;

  ExitOkClickListener(
      ExitAppDialogFragment_ViewBinding binding, ExitAppDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
