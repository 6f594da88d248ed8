/*
 * Passes a debounced click on a compose screen view to ComposeMailActivity.onViewClicked along
 * with the view, so a quick double tap reaches the activity only once.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ComposeCloseClickListener extends DebouncingOnClickListener {
  final ComposeMailActivity_ViewBinding binding;

  final ComposeMailActivity activity;

  ComposeCloseClickListener(ComposeMailActivity_ViewBinding binding,
      ComposeMailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
