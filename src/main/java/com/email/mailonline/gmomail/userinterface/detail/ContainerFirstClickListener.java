/*
 * Sends debounced clicks to DetailMailContainerActivity.onClick, handing over the clicked view.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContainerFirstClickListener extends DebouncingOnClickListener {
  final DetailMailContainerActivity_ViewBinding binding;

  final DetailMailContainerActivity activity;

  ContainerFirstClickListener(DetailMailContainerActivity_ViewBinding binding, DetailMailContainerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // This goes to onClick, not to onViewClicked like the View-named container listeners, so a
    // change to one handler does not reach the other.
    activity.onClick(view);
  }
}
