/*
 * Row of five indicator dots that follows a ViewPager. setupItems collects the bound dots in page
 * order and marks the first as selected. Each later page change, delivered through
 * IndicatorPageChangeListener, selects the dot whose index matches the page.
 */
package com.email.mailonline.gmomail.userinterface.intro.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.customview.BaseCustomView;

import java.util.ArrayList;

public class IndicatorIntroView extends BaseCustomView {

    View item1;
    View item2;
    View item3;
    View item4;
    View item5;

    ArrayList<View> items;

    public IndicatorIntroView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setSelected(int currentPosition) {
        // Exactly one dot ends up selected for positions 0..4; any other position leaves all five
        // unselected.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == currentPosition);
        }
    }

    @Override protected void setupItems() {
        // Insertion order defines the dot-to-page mapping, so item1 must be added first.
        items = new ArrayList<>();
        items.add(item1);
        items.add(item2);
        items.add(item3);
        items.add(item4);
        items.add(item5);

        // The first dot is marked directly, because the pager does not report a selection for its
        // initial page 0.
        item1.setSelected(true);
    }

    @Override protected int getLayoutResource() {
        return R.layout.indicator_intro;
    }

    public void setupWithViewPager(ViewPager viewPagerIntro) {
        viewPagerIntro.addOnPageChangeListener(new IndicatorPageChangeListener(this));
    }
}
