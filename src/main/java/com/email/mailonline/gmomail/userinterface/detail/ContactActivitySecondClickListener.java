/*
 * Same forwarding as the first contact listener: a debounced click goes to
 * DetailContactActivity.onViewClicked along with its view.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactActivitySecondClickListener extends DebouncingOnClickListener {
  final DetailContactActivity_ViewBinding binding;

  final DetailContactActivity activity;

  ContactActivitySecondClickListener(DetailContactActivity_ViewBinding binding, DetailContactActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is the only argument, so the activity has to tell this control apart from others by
    // the view itself.
    activity.onViewClicked(view);
  }
}
