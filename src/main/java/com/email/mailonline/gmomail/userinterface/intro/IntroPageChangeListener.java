/*
 * Page listener that restyles IntroActivity's buttons. On the last page skip is hidden and next
 * fades in as "done"; any other page restores skip and the chevron arrow.
 */
package com.email.mailonline.gmomail.userinterface.intro;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.email.mailonline.gmomail.R;

class IntroPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final IntroActivity activity;

    IntroPageChangeListener(IntroActivity activity) {
        this.activity = activity;
    }

    // On the last page the skip button hides and the next button turns into "done"
    @Override public void onPageSelected(int position) {
        // The last page is derived from the adapter count, so with 5 pages this fires at position
        // 4.
        if (position == activity.pagerAdapter.getCount() - 1) {
            activity.tvSkipIntro.setVisibility(View.INVISIBLE);

            activity.tvNextIntro.setText(R.string.done);
            activity.tvNextIntro.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Starting at full transparency and animating to 1 over 1000 ms makes "done" fade in.
            activity.tvNextIntro.setAlpha(0f);
            activity.tvNextIntro.animate().alpha(1).setDuration(1000).start();
        } else {
            // This branch restores the normal state when the user swipes back from the last page.
            activity.tvSkipIntro.setVisibility(View.VISIBLE);

            // Clearing the text leaves only the chevron drawable showing.
            activity.tvNextIntro.setText("");
            activity.tvNextIntro.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_chevron_right_black_24dp, 0, 0, 0);
        }
    }
}
