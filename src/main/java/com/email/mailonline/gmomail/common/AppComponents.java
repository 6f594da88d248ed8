/*
 * Holds one shared AppPreferences and one DownloadCache built over it, in a static instance that
 * init replaces each time it is called and getInstance creates on first use.
 */
package com.email.mailonline.gmomail.common;

import app.mail.core.lib.data.PathResolver;
import base.common.android.lib.cache.DownloadCache;

import com.email.mailonline.gmomail.data.local.prefs.AppPreferences;

/**
 * The app-wide preferences and the saved-attachment lookup, created once by MyApplication.
 */
public class AppComponents {
    private static AppComponents instance;

    private final AppPreferences preferences;
    private final DownloadCache downloadCache;

    /**
     * The cache is given this same preferences object, so both getters work from one store.
     */
    private AppComponents(MyApplication application) {
        preferences = new AppPreferences(application);
        downloadCache = new DownloadCache(preferences);
    }

    public static void init(MyApplication application) {
        instance = new AppComponents(application);
    }

    /**
     * Falls back to MyApplication's instance when init has not run yet.
     */
    public static AppComponents getInstance() {
        if (instance == null) {
            init(MyApplication.getInstance());
        }
        return instance;
    }

    public AppPreferences getPreferences() {
        return preferences;
    }

    public DownloadCache getDownloadCache() {
        return downloadCache;
    }

    /**
     * Returns the same object as getDownloadCache, typed as its PathResolver parent.
     */
    public PathResolver getPathResolver() {
        return downloadCache;
    }
}
