package base.common.android.lib.cache;

import app.mail.core.lib.data.PathResolver;

import com.email.mailonline.gmomail.data.local.prefs.AppPreferences;

/**
 * The saved-attachment lookup as the detail screen names it; the same as PathResolver.
 */
public class DownloadCache extends PathResolver {

    public DownloadCache(AppPreferences preferences) {
        super(preferences);
    }

    public String getPath(String key) {
        return resolve(key);
    }
}
