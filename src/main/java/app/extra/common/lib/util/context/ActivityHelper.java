package app.extra.common.lib.util.context;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity that was created last, without keeping it alive.
 */
public class ActivityHelper {
    private static WeakReference<Activity> current = new WeakReference<>(null);

    public static void init(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
