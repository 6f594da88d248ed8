/*
 * Passes a debounced tap on the forward button to SelectMoreActionDialog's shared onClick, handing
 * over the tapped view after repeats are filtered.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectMoreForwardClickAction extends DebouncingOnClickListener {
  final SelectMoreActionDialog_ViewBinding binding;

  final SelectMoreActionDialog dialog;

  SelectMoreForwardClickAction(SelectMoreActionDialog_ViewBinding binding,
      SelectMoreActionDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
