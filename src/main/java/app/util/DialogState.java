package app.util;

import android.content.Context;

import com.email.mailonline.gmomail.common.AppComponents;

/**
 * Remembers that the user has answered the permission prompt, so it is not shown on every start.
 */
public class DialogState {
    private static final String KEY_DIALOG_HANDLED = "KEY_PERMISSION_DIALOG_HANDLED";

    public static void setHandled(Context context, boolean handled) {
        AppComponents.getInstance().getPreferences().putBoolean(KEY_DIALOG_HANDLED, handled);
    }

    public static boolean isHandled(Context context) {
        return AppComponents.getInstance().getPreferences().getBoolean(KEY_DIALOG_HANDLED);
    }
}
