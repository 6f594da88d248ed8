/*
 * Paints a progress strip across the top of the view through a RefreshProgress helper. The
 * constructor creates the helper and fixes the strip's height, onLayout sets its bounds to the
 * full width, draw paints it, and setRefreshing starts or stops it. setColorSchemeColors resolves
 * four color resource IDs before passing them on.
 */
package com.email.mailonline.gmomail.userinterface.customview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class HorizontalRefreshLayout extends View {
    private static final int[] ENABLED_ATTRIBUTES = new int[]{android.R.attr.enabled};
    private RefreshProgress progress;
    private boolean refreshing = false;
    private int progressHeight;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        progress = new RefreshProgress(this);
        // Converts 4 dp to pixels with truncation: at density 2.0 the height is 8 px, and at
        // density 1.33 it is (int) 5.32 = 5 px.
        progressHeight = (int) (4 * getResources().getDisplayMetrics().density);

        final TypedArray a = context.obtainStyledAttributes(attrs, ENABLED_ATTRIBUTES);
        setEnabled(a.getBoolean(0, true));
        a.recycle();
    }

    public void setColorSchemeColors(int colorRes1, int colorRes2, int colorRes3, int colorRes4) {
        Resources resources = getResources();
        int res1 = resources.getColor(colorRes1);
        int res2 = resources.getColor(colorRes2);
        int res3 = resources.getColor(colorRes3);
        int res4 = resources.getColor(colorRes4);
        progress.setColorScheme(res1, res2, res3, res4);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The progress is drawn after super.draw, so it sits on top of the view's own content.
        progress.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = getWidth();
        final int height = getMeasuredHeight();

        progress.setBounds(0, 0, width, progressHeight);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRefreshing(boolean r) {
        // Only a real change of state reaches the helper, so repeated setRefreshing(true) calls do
        // not restart it.
        if (refreshing != r) {
            refreshing = r;
            if (refreshing) {
                progress.start();
                Log.e("Progress", "Start" + refreshing);
            } else {
                progress.stop();
                Log.e("Progress", "Stop" + refreshing);
            }
        }
    }
}
