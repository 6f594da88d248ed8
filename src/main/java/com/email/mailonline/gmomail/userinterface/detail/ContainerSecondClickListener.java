/*
 * Routes a debounced click on a container view to DetailMailContainerActivity.onClick.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContainerSecondClickListener extends DebouncingOnClickListener {
  final DetailMailContainerActivity_ViewBinding binding;

  final DetailMailContainerActivity activity;

  ContainerSecondClickListener(DetailMailContainerActivity_ViewBinding binding, DetailMailContainerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Three listener classes share this onClick target, so the activity must tell the sources
    // apart by the view passed in.
    activity.onClick(view);
  }
}
