// Stand-in for com.firebase.jobdispatcher.Trigger (Firebase JobDispatcher, not served by any registry): the window,
// in seconds, in which a job should run.
package com.firebase.jobdispatcher;

public final class Trigger {
    final int windowStart;
    final int windowEnd;

    private Trigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    public static Trigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("Window start can't be negative or greater than window end");
        }
        return new Trigger(windowStart, windowEnd);
    }
}
