/*
 * Forwards a click on a bound view to DetailMailItemFragment.onViewClicked by way of ButterKnife's
 * DebouncingOnClickListener, so rapid repeat clicks collapse into one.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailItemFragmentClickListener extends DebouncingOnClickListener {
  final DetailMailItemFragment_ViewBinding binding;
  final DetailMailItemFragment fragment;

  DetailItemFragmentClickListener(DetailMailItemFragment_ViewBinding binding,
      DetailMailItemFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
