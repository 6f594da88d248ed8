package com.email.mailonline.gmomail.userinterface.detail.customview;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Runs once, after the chips were laid out in the hidden measuring layout: it records each chip's
 * width and the row width, drops the measuring layout and flows the chips into rows.
 */
class MeasureLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MultiLetterMailsView mailsView;
    final RelativeLayout tempLayout;

    MeasureLayoutListener(MultiLetterMailsView mailsView, RelativeLayout tempLayout) {
        this.mailsView = mailsView;
        this.tempLayout = tempLayout;
    }

    @Override
    public void onGlobalLayout() {
        mailsView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        mailsView.maxRowWidth = mailsView.getWidth() - mailsView.getPaddingLeft() - mailsView.getPaddingRight();
        for (MyLetterTextView item : mailsView.items) {
            item.updateWidth();
        }
        tempLayout.removeAllViews();
        mailsView.removeView(tempLayout);
        mailsView.distributeItemsIntoRows();
    }
}
