/*
 * Passes a debounced tap on the delete button to SelectMoreActionDialog's shared onClick, which
 * uses the view to tell which action fired.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectMoreDeleteClickAction extends DebouncingOnClickListener {
  final SelectMoreActionDialog_ViewBinding binding;

  final SelectMoreActionDialog dialog;

  SelectMoreDeleteClickAction(SelectMoreActionDialog_ViewBinding binding,
      SelectMoreActionDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
