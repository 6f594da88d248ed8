/*
 * Passes a debounced tap on the flagged button to SelectMoreActionDialog's shared onClick, handing
 * over the view so it can identify the button.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectMoreFlaggedClickAction extends DebouncingOnClickListener {
  final SelectMoreActionDialog_ViewBinding binding;

  final SelectMoreActionDialog dialog;

  SelectMoreFlaggedClickAction(SelectMoreActionDialog_ViewBinding binding,
      SelectMoreActionDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
