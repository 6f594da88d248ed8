/*
 * Passes a debounced click on the close control to the folder selector fragment's onClose, handing
 * over the tapped view after quick repeats are filtered out.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FolderSelectorCloseAction extends DebouncingOnClickListener {
  final FolderSelectorDialogFragment_ViewBinding binding;

  final FolderSelectorDialogFragment fragment;

  FolderSelectorCloseAction(FolderSelectorDialogFragment_ViewBinding binding,
      FolderSelectorDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClose(view);
  }
}
