package app.core.lib.shared.util.ads;

import android.app.Activity;
import android.content.Context;

import app.util.Logger;

/**
 * The full-screen ad between mails. The ads library of this build is a stand-in that serves no
 * ad, so a load never yields one and show has nothing to show.
 */
public class InterstitialAdManager {
    private static InterstitialAdManager instance;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public void load(Context context) {
        Logger.debugObjects("InterstitialAdManager", "load: no ad is served");
    }

    public void show(Activity activity) {
        Logger.debugObjects("InterstitialAdManager", "show: no ad loaded");
    }
}
