/*
 * Debouncing listener that the bottom-sheet binding attaches to the item_move row. Each accepted
 * click goes, with that view, to ActionWithMailBottomSheetDialogFragment.onViewClicked.
 */
package com.email.mailonline.gmomail.userinterface.main.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoveToClickListener extends DebouncingOnClickListener {
  final ActionWithMailBottomSheetDialogFragment_ViewBinding binding;

  final ActionWithMailBottomSheetDialogFragment fragment;

  MoveToClickListener(
      ActionWithMailBottomSheetDialogFragment_ViewBinding binding, ActionWithMailBottomSheetDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
