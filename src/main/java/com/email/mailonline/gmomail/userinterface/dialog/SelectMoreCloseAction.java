/*
 * Passes a debounced tap on the close control to SelectMoreActionDialog's onClose, handing over
 * the view once quick repeats are filtered.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectMoreCloseAction extends DebouncingOnClickListener {
  final SelectMoreActionDialog_ViewBinding binding;

  final SelectMoreActionDialog dialog;

  SelectMoreCloseAction(SelectMoreActionDialog_ViewBinding binding,
      SelectMoreActionDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClose(view);
  }
}
