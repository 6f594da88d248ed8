package app.core.shared.lib.util;

import android.Manifest;
import android.app.Activity;

import app.util.DialogState;

import com.afollestad.materialdialogs.MaterialDialog;
import com.email.mailonline.gmomail.R;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The storage permission prompt of the main screen: it explains why the app asks, and the
 * callback asks the system when the user agrees.
 */
public class PermissionUtils {

    /**
     * True while storage access is missing; with onlyIfNotAsked, only until the prompt has been
     * shown once.
     */
    public static boolean needsPermissions(Activity activity, boolean onlyIfNotAsked) {
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }
        return !onlyIfNotAsked || !DialogState.isHandled(activity);
    }

    public static void requestPermissions(Activity activity, MaterialDialog.SingleButtonCallback callback) {
        DialogState.setHandled(activity, true);
        new MaterialDialog.Builder(activity)
                .content(R.string.request_permission_to_save_file)
                .positiveText(R.string.action_ok)
                .negativeText(R.string.cancel)
                .onPositive(callback)
                .show();
    }
}
