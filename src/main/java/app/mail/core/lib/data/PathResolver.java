package app.mail.core.lib.data;

import android.text.TextUtils;

import com.email.mailonline.gmomail.data.local.prefs.AppPreferences;

import java.io.File;

/**
 * Finds where an attachment was saved to the device: the file of that name in the folder the user
 * chose for saving attachments. Returns "" when no folder was chosen.
 */
public class PathResolver {
    private final AppPreferences preferences;

    public PathResolver(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public String resolve(String key) {
        String saveDir = preferences.getAttachSavePath();
        if (TextUtils.isEmpty(saveDir) || TextUtils.isEmpty(key)) {
            return "";
        }
        return new File(saveDir, key).getAbsolutePath();
    }
}
