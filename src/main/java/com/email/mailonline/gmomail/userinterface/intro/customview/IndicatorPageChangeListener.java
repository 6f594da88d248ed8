/*
 * Page listener that forwards each newly selected position to its IndicatorIntroView.
 */
package com.email.mailonline.gmomail.userinterface.intro.customview;

import android.support.v4.view.ViewPager;

class IndicatorPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final IndicatorIntroView indicatorView;

    IndicatorPageChangeListener(IndicatorIntroView indicatorView) {
        this.indicatorView = indicatorView;
    }

    // Highlights the indicator item of the given page
    @Override public void onPageSelected(int position) {
        indicatorView.setSelected(position);
    }
}
