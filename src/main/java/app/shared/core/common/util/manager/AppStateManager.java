package app.shared.core.common.util.manager;

import android.app.Activity;
import android.content.Context;

import app.core.lib.shared.util.ads.InterstitialAdManager;

import com.email.mailonline.gmomail.common.MyApplication;

import java.lang.ref.WeakReference;

/**
 * Holds the screen that was opened on its own (from a notification), and prepares the ad between
 * mails for it.
 */
public class AppStateManager {
    private static AppStateManager instance;
    private WeakReference<Activity> rootActivity = new WeakReference<>(null);

    public static AppStateManager getInstance() {
        if (instance == null) {
            instance = new AppStateManager();
        }
        return instance;
    }

    public void attach(Activity activity) {
        rootActivity = new WeakReference<>(activity);
    }

    public void prepare() {
        Context context = rootActivity.get() != null ? rootActivity.get() : MyApplication.getAppContext();
        InterstitialAdManager.getInstance().load(context);
    }
}
