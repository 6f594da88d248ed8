/*
 * Supplies the pager with one new IntroItemFragment per position, for a fixed five pages.
 */
package com.email.mailonline.gmomail.userinterface.intro;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class IntroPagerAdapter extends FragmentStatePagerAdapter {

    public IntroPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override public Fragment getItem(int position) {
        return IntroItemFragment.newInstance(position);
    }

    @Override public int getCount() {
        // Must match the five entries in IntroItemFragment's arrays and the five indicator dots.
        return 5;
    }
}
