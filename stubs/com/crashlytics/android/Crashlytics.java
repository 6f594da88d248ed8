// Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics, not served by any registry): nothing is sent
// anywhere; a logged exception goes to the Android log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "logException", throwable);
    }
}
