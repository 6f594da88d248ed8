package com.email.mailonline.gmomail.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import io.paperdb.Paper;

/**
 * The application; gives the rest of the code its context. It also tracks whether any screen of
 * the app is started: when the last one stops, the app counts as gone to the background and is
 * locked, so the unlock screen shows on return (when the PIN lock is on). Screens that come back
 * from an external activity they started themselves (camera, file picker, browser, sign-in) clear
 * the lock again.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static MyApplication instance;
    public static boolean isAppRunning;
    public static boolean isAppLocked = true;
    public static int mailReadCount;
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Paper.init(this);
        AppComponents.init(this);
        registerActivityLifecycleCallbacks(this);
    }

    public static void setAppLocked(Context context, boolean locked) {
        isAppLocked = locked;
    }

    public static void setUnlocked(Context context, boolean locked) {
        setAppLocked(context, locked);
    }

    public static void setExternalLaunch(Context context, boolean locked) {
        setAppLocked(context, locked);
    }

    public static void setExternalActivityStarted(Context context, boolean locked) {
        setAppLocked(context, locked);
    }

    public static void updateActivityState(Context context, boolean locked) {
        setAppLocked(context, locked);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        isAppRunning = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        if (startedActivities <= 0 && !activity.isChangingConfigurations()) {
            startedActivities = 0;
            isAppRunning = false;
            isAppLocked = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }
}
