/*
 * Forwards debounced clicks on the next view to IntroActivity.onViewClicked, so a quick double tap
 * does not advance two pages.
 */
package com.email.mailonline.gmomail.userinterface.intro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextIntroClickListener extends DebouncingOnClickListener {
  final IntroActivity_ViewBinding binding;
  final IntroActivity activity;

  NextIntroClickListener(IntroActivity_ViewBinding binding,
      IntroActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
