/*
 * Passes a click to the dialog fragment's onViewClicked with the tapped view, after ButterKnife's
 * debouncing base class has dropped rapid repeat taps on the same listener.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommingSoonAltClickAction extends DebouncingOnClickListener {
  final CommingSoonDialogFragment_ViewBinding binding;

  final CommingSoonDialogFragment fragment;

  CommingSoonAltClickAction(CommingSoonDialogFragment_ViewBinding binding,
      CommingSoonDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
