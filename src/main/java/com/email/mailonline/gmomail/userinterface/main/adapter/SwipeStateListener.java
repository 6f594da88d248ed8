/*
 * Records on its adapter which swipe layout was last opened or slid, by writing it into the
 * adapter's openSwipeLayout field.
 */
package com.email.mailonline.gmomail.userinterface.main.adapter;

import com.email.mailonline.gmomail.userinterface.customview.swipereveallayout.SwipeRevealLayout;

class SwipeStateListener implements SwipeRevealLayout.SwipeListener{
    final MailAdapter.MailViewHolder holder;
    final MailAdapter adapter;

    SwipeStateListener(MailAdapter.MailViewHolder holder, MailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onLayoutOpened(SwipeRevealLayout swipeRevealLayout) {
        adapter.openSwipeLayout = swipeRevealLayout;
    }

    /**
     * Closing does not clear openSwipeLayout, so that field may still point at a layout that is
     * now closed.
     */
    @Override
    public void onLayoutClosed(SwipeRevealLayout swipeRevealLayout)
    {

    }

    @Override
    public void onSlide(SwipeRevealLayout swipeRevealLayout, float v) {
        adapter.openSwipeLayout = swipeRevealLayout;
    }

}
