/*
 * Passes a debounced tap on the make-read button to SelectMoreActionDialog's shared onClick, which
 * relies on the given view to pick the action.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectMoreMakeReadClickAction extends DebouncingOnClickListener {
  final SelectMoreActionDialog_ViewBinding binding;

  final SelectMoreActionDialog dialog;

  SelectMoreMakeReadClickAction(SelectMoreActionDialog_ViewBinding binding,
      SelectMoreActionDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
