/*
 * Supplies a ViewPager with one mail-detail page per title: getCount takes the page count from the
 * titles list, getItem builds a DetailMailItemFragment for a position, and setTitles swaps the
 * list and notifies the pager, which with getItemPosition's answer drops and rebuilds every page.
 */
package com.email.mailonline.gmomail.userinterface.detail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentManager;

import app.util.Logger;

import com.email.mailonline.gmomail.userinterface.detail.DetailMailItemFragment;

import java.util.List;

public class DetailViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Only its size is read here; the strings themselves are not shown by this adapter.
     */
    private List<String> titles;

    public DetailViewPagerAdapter(FragmentManager manager, List<String> titles) {
        super(manager);
        this.titles = titles;
    }

    // Page fragment for the given position
    @Override
    public Fragment getItem(int position) {
        Logger.debugObjects("DetailViewPagerAdapter", "getItem: ", position);
        return DetailMailItemFragment.newInstance(position);
    }

    // -2 marks every page as changed so it is recreated
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    // Page count
    @Override
    public int getCount() {
        return titles.size();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }
}
