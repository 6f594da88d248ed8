/*
 * Passes a debounced click from a bound view to the dialog fragment's onViewClicked, handing over
 * the view so the fragment can tell which control was tapped.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommingSoonClickAction extends DebouncingOnClickListener {
  final CommingSoonDialogFragment_ViewBinding binding;

  final CommingSoonDialogFragment fragment;

  CommingSoonClickAction(CommingSoonDialogFragment_ViewBinding binding,
      CommingSoonDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
