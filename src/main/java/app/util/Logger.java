/*
 * Each level has two methods that work alike, and both share the same tag and message rules. Only
 * debugLog takes its tag and message exactly as given.
 */
package app.util;

import android.util.Log;

/**
 * Writes to Android's log. With several values the first is the tag and the rest, joined by
 * spaces, the message; a single value is logged under the app's tag.
 */
public class Logger {
    private static final String TAG = "EmailApp";

    public static void debug(Object... objects) {
        Log.d(tag(objects), message(objects));
    }

    public static void debugLog(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debugObjects(Object... objects) {
        Log.d(tag(objects), message(objects));
    }

    public static void error(Object... objects) {
        Log.e(tag(objects), message(objects));
    }

    public static void errorObjects(Object... objects) {
        Log.e(tag(objects), message(objects));
    }

    public static void verbose(Object... objects) {
        Log.v(tag(objects), message(objects));
    }

    public static void verboseObjects(Object... objects) {
        Log.v(tag(objects), message(objects));
    }

    private static String tag(Object[] objects) {
        // With two or more values the first becomes the tag, so ("Net", "timeout", 3) logs under
        // "Net". A single value, or a null array, falls back to TAG.
        return objects != null && objects.length > 1 ? String.valueOf(objects[0]) : TAG;
    }

    private static String message(Object[] objects) {
        if (objects == null || objects.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Starts at index 1 when the first value is the tag, and at 0 when a single value is the
        // whole message. ("Net", "timeout", 3) gives "timeout 3", and null elements print as
        // "null".
        for (int i = objects.length > 1 ? 1 : 0; i < objects.length; i++) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(objects[i]);
        }
        return builder.toString();
    }
}
