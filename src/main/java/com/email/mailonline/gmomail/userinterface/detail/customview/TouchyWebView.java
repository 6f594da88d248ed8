/*
 * A WebView that counts the pointers on screen and asks its parent whether to intercept touch
 * events. onTouchEvent updates the count and makes that choice on each event, then lets WebView
 * handle the event. onOverScrolled makes the choice again after each scroll and returns the
 * gesture to the parent once a scroll edge is clamped. Both methods log scroll ranges, sizes and
 * offsets at debug level.
 */
package com.email.mailonline.gmomail.userinterface.detail.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

public class TouchyWebView extends WebView {
    // number of pointers currently down on the view
    private int touchCount = 0;
    public TouchyWebView(Context context) {
        super(context);
    }

    public TouchyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        Log.d("TouchyWebView","onOverScrolled computeVerticalScrollRange : "+computeVerticalScrollRange());
        Log.d("TouchyWebView","onOverScrolled getMeasuredHeight : "+getMeasuredHeight());
        Log.d("TouchyWebView","onOverScrolled scrollY : "+scrollY);
        Log.d("TouchyWebView","onOverScrolled computeHorizontalScrollRange : "+computeHorizontalScrollRange());
        Log.d("TouchyWebView","onOverScrolled getMeasuredWidth : "+getMeasuredWidth());
        Log.d("TouchyWebView","onOverScrolled scrollX : "+scrollX);
        Log.d("TouchyWebView","onOverScrolled clampedX : "+clampedX);
        Log.d("TouchyWebView","onOverScrolled clampedY : "+clampedY);
        // With two pointers down the gesture stays with this view, so the parent must not take it.
        if(touchCount == 2){
            requestDisallowInterceptTouchEvent(true);
        } else if((computeVerticalScrollRange()>getMeasuredHeight()+scrollY)&&
                (computeHorizontalScrollRange()>getMeasuredWidth()+scrollX)&&
                (scrollX!=0)&&(scrollY!=0)){
                // Reached only when content overflows both axes and the view is scrolled away from
                // zero on both; e.g. range 2000, height 800 and scrollY 300 give 2000 > 1100, so
                // there is still room below.
                requestDisallowInterceptTouchEvent(true);
        } else if (clampedX||clampedY) {
            // we have reached the top/bottom or left/right
            requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index bits, so events for secondary pointers match
        // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchCount ++;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                touchCount--;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchCount++;
                break;
            case MotionEvent.ACTION_UP:
                touchCount--;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends the whole gesture, so the count resets to zero instead of being
                // decremented.
                touchCount = 0;
                break;
        }
        Log.d("TouchyWebView","onTouchEvent computeVerticalScrollRange : "+computeVerticalScrollRange());
        Log.d("TouchyWebView","onTouchEvent getMeasuredHeight : "+getMeasuredHeight());
        Log.d("TouchyWebView","onTouchEvent getScrollY : "+getScrollY());
        Log.d("TouchyWebView","onTouchEvent computeHorizontalScrollRange : "+computeHorizontalScrollRange());
        Log.d("TouchyWebView","onTouchEvent getMeasuredWidth : "+getMeasuredWidth());
        Log.d("TouchyWebView","onTouchEvent getScrollX: "+getScrollX());
        if(touchCount == 2){
            requestDisallowInterceptTouchEvent(true);
        } else if((computeVerticalScrollRange()>getMeasuredHeight())||
                (computeHorizontalScrollRange()>getMeasuredWidth())){
                // Content larger than the view on either axis keeps the parent out; otherwise the
                // parent may intercept, for example to scroll the surrounding layout.
                requestDisallowInterceptTouchEvent(true);
        }else {
            requestDisallowInterceptTouchEvent(false);
        }

        return super.onTouchEvent(event);
    }
}
