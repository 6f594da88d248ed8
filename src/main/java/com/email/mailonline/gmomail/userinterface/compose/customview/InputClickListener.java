/*
 * Click handler for the dropdown icon of a ReceptionInputView: the debouncing base class filters
 * rapid repeat clicks, and each accepted click calls the view's onViewClicked to toggle the
 * dropdown.
 */
package com.email.mailonline.gmomail.userinterface.compose.customview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InputClickListener extends DebouncingOnClickListener {
  final ReceptionInputView_ViewBinding binding;

  final ReceptionInputView inputView;

  InputClickListener(ReceptionInputView_ViewBinding binding, ReceptionInputView inputView) {
    this.binding = binding;
    this.inputView = inputView;
  }

  @Override
  public void doClick(View p0) {
    inputView.onViewClicked();
  }
}
