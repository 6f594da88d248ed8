package com.email.mailonline.gmomail.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that survives the "pointerIndex out of range" IllegalArgumentException that a
 * pinch zoom inside a page can raise; the event is then dropped.
 */
public class ViewPagerFixedCrashZoomInOut extends ViewPager {

    public ViewPagerFixedCrashZoomInOut(Context context) {
        super(context);
    }

    public ViewPagerFixedCrashZoomInOut(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }
}
