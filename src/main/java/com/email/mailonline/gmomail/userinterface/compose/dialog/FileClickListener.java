/*
 * Routes taps on the attachment sheet's file button to the fragment's onViewClicked, which
 * dismisses the sheet and then calls the listener's pickFile.
 */
package com.email.mailonline.gmomail.userinterface.compose.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FileClickListener extends DebouncingOnClickListener {
  final ComposeAddAttachedBottomSheetDialogFragment_ViewBinding binding;

  final ComposeAddAttachedBottomSheetDialogFragment fragment;

  FileClickListener(ComposeAddAttachedBottomSheetDialogFragment_ViewBinding binding_,
      ComposeAddAttachedBottomSheetDialogFragment fragment_) {
    binding = binding_;
    fragment = fragment_;
  }

  @Override
  public void doClick(View view) {
    // The base class filters rapid repeat taps before this runs.
    fragment.onViewClicked(view);
  }
}
