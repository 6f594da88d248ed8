/*
 * Passes a click on the remove button to RemoveInputMailDialog.onClick, after the ButterKnife base
 * class filters rapid repeat taps.
 */
package com.email.mailonline.gmomail.userinterface.compose.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemoveClickListener extends DebouncingOnClickListener {
  final RemoveInputMailDialog_ViewBinding binding;

  final RemoveInputMailDialog dialog;

  RemoveClickListener(RemoveInputMailDialog_ViewBinding binding_, RemoveInputMailDialog dialog_) {
    binding = binding_;
    dialog = dialog_;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
