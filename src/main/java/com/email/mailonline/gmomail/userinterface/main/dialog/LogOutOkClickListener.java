/*
 * Debouncing listener on the log-out dialog's ok button, created by its binding. Each accepted
 * click is passed, with the clicked view, to ConfirmLogOutDialogFragment.onViewClicked.
 */
package com.email.mailonline.gmomail.userinterface.main.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogOutOkClickListener extends DebouncingOnClickListener {
  final ConfirmLogOutDialogFragment_ViewBinding binding;

  final ConfirmLogOutDialogFragment fragment;

  LogOutOkClickListener(
      ConfirmLogOutDialogFragment_ViewBinding binding, ConfirmLogOutDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
