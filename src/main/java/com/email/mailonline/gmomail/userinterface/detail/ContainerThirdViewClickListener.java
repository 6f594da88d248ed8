/*
 * A third route from a bound container view to DetailMailContainerActivity.onViewClicked,
 * debounced by its base class.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContainerThirdViewClickListener extends DebouncingOnClickListener {
  final DetailMailContainerActivity_ViewBinding binding;

  final DetailMailContainerActivity activity;

  ContainerThirdViewClickListener(DetailMailContainerActivity_ViewBinding binding, DetailMailContainerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Runs inside the base class's onClick after it has disabled clicks, so a second tap made
    // during this call is dropped.
    activity.onViewClicked(view);
  }
}
