package app.util;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/**
 * Actions of the main screen's prompts.
 */
public class ActivityUtils {

    /**
     * The user accepted the permission prompt: asks the system for storage access, which saving
     * and attaching files need.
     */
    public static void handlePositiveAction(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 124);
    }
}
