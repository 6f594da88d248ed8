/*
 * Passes a click to the rating dialog fragment's onViewClicked with the tapped view, after the
 * debouncing base class filters out quick repeated taps before doClick is reached.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmRatingAltClickAction extends DebouncingOnClickListener {
  final ConfirmRatingDialogFragment_ViewBinding binding;

  final ConfirmRatingDialogFragment fragment;

  ConfirmRatingAltClickAction(ConfirmRatingDialogFragment_ViewBinding binding,
      ConfirmRatingDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
