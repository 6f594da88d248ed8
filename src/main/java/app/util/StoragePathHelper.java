package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Finds a removable SD card beside the built-in storage.
 */
public class StoragePathHelper {

    /**
     * The root of the first removable storage, or "" when there is none.
     */
    public static String getExternalStoragePath(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        for (int i = 1; i < dirs.length; i++) {
            File dir = dirs[i];
            if (dir != null && Environment.isExternalStorageRemovable(dir)) {
                String path = dir.getAbsolutePath();
                // The app's folder lies under <root>/Android/data/<package>/files.
                int index = path.indexOf("/Android/data");
                return index > 0 ? path.substring(0, index) : path;
            }
        }
        return "";
    }
}
