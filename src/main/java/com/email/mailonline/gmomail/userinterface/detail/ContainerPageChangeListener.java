/*
 * Pushes the ViewPager's selected page into the activity's view model positionData. It also
 * reports page 0 once, when the pager first settles at offset zero, which covers the starting page
 * that no swipe selects.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.support.v4.view.ViewPager;

import app.util.Logger;

class ContainerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  final DetailMailContainerActivity activity;

  /**
   * Starts true and is cleared after the single synthetic selection, so later returns to page 0
   * are reported only through real onPageSelected calls.
   */
  Boolean initialScroll = true;

  ContainerPageChangeListener(DetailMailContainerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    Logger.debugObjects("DetailMailContainerActivity", "onPageScrolled: ", position);
    // Report the first page as selected once, on the pager's first resting scroll.
    if (initialScroll && position == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
      onPageSelected(0);
      initialScroll = false;
    }
  }

  @Override
  public void onPageSelected(int position) {
    Logger.debugObjects("DetailMailContainerActivity", "onPageSelected: ", position);
    // Real and synthetic selections both land here, so observers of positionData see page 0 even
    // if the user never swipes.
    activity.viewModel.positionData.setValue(position);
  }
}
