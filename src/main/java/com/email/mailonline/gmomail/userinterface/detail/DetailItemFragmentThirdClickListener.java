/*
 * Routes a click to DetailMailItemFragment.onViewClicked, with ButterKnife's
 * DebouncingOnClickListener base class folding rapid repeated taps into a single call.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailItemFragmentThirdClickListener extends DebouncingOnClickListener {
  final DetailMailItemFragment_ViewBinding binding;
  final DetailMailItemFragment fragment;

  DetailItemFragmentThirdClickListener(DetailMailItemFragment_ViewBinding binding,
      DetailMailItemFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
