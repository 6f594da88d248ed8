package app.core.shared.lib.util.ads;

import android.app.Activity;

import app.util.Logger;

/**
 * The ad shown when the main screen returns from another screen or is left. The ads library of
 * this build is a stand-in that serves no ad, so none is ever available.
 */
public class AppOpenAdManager {
    private static AppOpenAdManager instance;

    public static AppOpenAdManager getInstance() {
        if (instance == null) {
            instance = new AppOpenAdManager();
        }
        return instance;
    }

    public void loadAd(Activity activity) {
        Logger.debugObjects("AppOpenAdManager", "loadAd: no ad is served");
    }

    public boolean isAdAvailable() {
        return false;
    }

    public void showAd(Activity activity) {
        Logger.debugObjects("AppOpenAdManager", "showAd: no ad available");
    }
}
