/*
 * Routes a debounced click to DetailMailContainerActivity.onViewClicked, passing the view through.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContainerSecondViewClickListener extends DebouncingOnClickListener {
  final DetailMailContainerActivity_ViewBinding binding;

  final DetailMailContainerActivity activity;

  ContainerSecondViewClickListener(DetailMailContainerActivity_ViewBinding binding, DetailMailContainerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Three listener classes feed this same method, so any branching on the source happens in the
    // activity, by view.
    activity.onViewClicked(view);
  }
}
