/*
 * Passes a click straight to DetailMailItemFragment.onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which swallows a quick second click that arrives before the first is
 * handled.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailItemFragmentSecondClickListener extends DebouncingOnClickListener {
  final DetailMailItemFragment_ViewBinding binding;
  final DetailMailItemFragment fragment;

  DetailItemFragmentSecondClickListener(DetailMailItemFragment_ViewBinding binding,
      DetailMailItemFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
