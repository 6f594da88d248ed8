/*
 * Forwards taps on the attachment sheet's other-app button to the fragment's onViewClicked, and
 * the ButterKnife base class drops rapid repeat taps before doClick runs.
 */
package com.email.mailonline.gmomail.userinterface.compose.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnotherAppClickListener extends DebouncingOnClickListener {
  final ComposeAddAttachedBottomSheetDialogFragment_ViewBinding binding;

  final ComposeAddAttachedBottomSheetDialogFragment fragment;

  AnotherAppClickListener(ComposeAddAttachedBottomSheetDialogFragment_ViewBinding binding_,
      ComposeAddAttachedBottomSheetDialogFragment fragment_) {
    binding = binding_;
    fragment = fragment_;
  }

  @Override
  public void doClick(View view) {
    // The fragment chooses the action from the view's ID, not from which listener fired.
    fragment.onViewClicked(view);
  }
}
