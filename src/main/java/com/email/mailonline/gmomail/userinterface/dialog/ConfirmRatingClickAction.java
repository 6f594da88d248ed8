/*
 * Passes a debounced click to the rating confirmation fragment's onViewClicked, handing over the
 * tapped view so one handler method can serve several bound controls.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmRatingClickAction extends DebouncingOnClickListener {
  final ConfirmRatingDialogFragment_ViewBinding binding;

  final ConfirmRatingDialogFragment fragment;

  ConfirmRatingClickAction(ConfirmRatingDialogFragment_ViewBinding binding,
      ConfirmRatingDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
