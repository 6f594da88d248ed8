/*
 * Hands a click from a bound view of the compose screen to ComposeMailActivity.onViewClicked with
 * that view; the debouncing base ignores further taps until it re-enables itself on the main
 * thread.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AttachButtonClickListener extends DebouncingOnClickListener {
  final ComposeMailActivity_ViewBinding binding;

  final ComposeMailActivity activity;

  AttachButtonClickListener(ComposeMailActivity_ViewBinding binding, ComposeMailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
