/*
 * Forwards debounced clicks on the skip view to IntroActivity.onViewClicked, so repeated taps in
 * quick succession are dropped.
 */
package com.email.mailonline.gmomail.userinterface.intro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SkipIntroClickListener extends DebouncingOnClickListener {
  final IntroActivity_ViewBinding binding;
  final IntroActivity activity;

  SkipIntroClickListener(IntroActivity_ViewBinding binding,
      IntroActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
