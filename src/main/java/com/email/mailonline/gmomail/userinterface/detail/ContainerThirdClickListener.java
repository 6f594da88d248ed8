/*
 * A third route from a bound container view to DetailMailContainerActivity.onClick, debounced by
 * its base class.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContainerThirdClickListener extends DebouncingOnClickListener {
  final DetailMailContainerActivity_ViewBinding binding;

  final DetailMailContainerActivity activity;

  ContainerThirdClickListener(DetailMailContainerActivity_ViewBinding binding, DetailMailContainerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Runs synchronously on the main thread, inside Butter Knife's onClick, after further clicks
    // have been disabled.
    activity.onClick(view);
  }
}
