package app.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Remembers that the user has answered the permission prompt, so it is not shown on every start.
 */
public class DialogState {
    private static final String KEY_DIALOG_HANDLED = "KEY_PERMISSION_DIALOG_HANDLED";

    public static void setHandled(Context context, boolean handled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_DIALOG_HANDLED, handled).apply();
    }

    public static boolean isHandled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_DIALOG_HANDLED, false);
    }
}
