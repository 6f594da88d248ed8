/*
 * Forwards debounced clicks to DetailContactActivity.onViewClicked, passing the clicked view
 * unchanged.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactActivityFirstClickListener extends DebouncingOnClickListener {
  final DetailContactActivity_ViewBinding binding;

  final DetailContactActivity activity;

  ContactActivityFirstClickListener(DetailContactActivity_ViewBinding binding, DetailContactActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Butter Knife's debouncing drops further clicks until the main thread's next pass, so a rapid
    // double tap reaches the activity once.
    activity.onViewClicked(view);
  }
}
