/*
 * Debounced click handler for the OK button of the disable-lock dialog. It calls the same
 * onViewClicked as cancel, which tells the two buttons apart by view id.
 */
package com.email.mailonline.gmomail.userinterface.lock.setup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
  final ConfirmDisableLockAppFragment_ViewBinding binding;

  final ConfirmDisableLockAppFragment fragment;

  ConfirmClickListener(ConfirmDisableLockAppFragment_ViewBinding binding,
      ConfirmDisableLockAppFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onViewClicked(p0);
  }
}
