/*
 * Animated strip that a parent view draws by calling draw from its own drawing pass. start and
 * stop only flip the running flag and ask the parent to redraw. Each draw works out the phase from
 * wall-clock time since start, so no timer is needed. While running with non-empty bounds, draw
 * schedules the next frame itself, so the loop ends at the first draw after stop.
 */
package com.email.mailonline.gmomail.userinterface.customview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Indeterminate progress strip drawn by its parent view: while running, a band of the next colour
 * of the scheme grows from the centre over the previous colour, one colour per CYCLE_MS / 4.
 */
class RefreshProgress {
    private static final long CYCLE_MS = 2000;

    private final View parent;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();
    private int[] colors = {0xB3000000, 0x80000000, 0x4D000000, 0x1A000000};
    private long startTime;
    private boolean running;

    RefreshProgress(View parent) {
        this.parent = parent;
    }

    void setColorScheme(int color1, int color2, int color3, int color4) {
        colors = new int[]{color1, color2, color3, color4};
    }

    void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
    }

    void start() {
        // Repeated start calls keep the first startTime, so the animation does not jump.
        if (!running) {
            running = true;
            startTime = System.currentTimeMillis();
            parent.postInvalidate();
        }
    }

    void stop() {
        running = false;
        parent.postInvalidate();
    }

    void draw(Canvas canvas) {
        // Returning here also stops asking for frames, which is what ends the redraw loop.
        if (!running || bounds.isEmpty()) {
            return;
        }
        long phase = (System.currentTimeMillis() - startTime) % CYCLE_MS;
        // Example: 1300 ms after start, phase is 1300 and step is 5200 / 2000 = 2. fraction is
        // (5200 % 2000) / 2000 = 0.6. So the whole strip is colors[1], and a centred band 60% of
        // the width is colors[2].
        int step = (int) (phase * 4 / CYCLE_MS);
        float fraction = (phase * 4 % CYCLE_MS) / (float) CYCLE_MS;
        paint.setColor(colors[(step + 3) % 4]);
        canvas.drawRect(bounds, paint);
        float half = bounds.width() * fraction / 2f;
        paint.setColor(colors[step]);
        canvas.drawRect(bounds.exactCenterX() - half, bounds.top, bounds.exactCenterX() + half, bounds.bottom, paint);
        ViewCompat.postInvalidateOnAnimation(parent);
    }
}
