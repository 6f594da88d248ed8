package com.email.mailonline.gmomail;

import static org.junit.Assert.assertTrue;

import com.email.mailonline.gmomail.data.local.EmailDatabase;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;

/** What the job tests share: waiting for the app's background work, and a fresh database for the next test. */
public final class TestApp {

    private TestApp() {
    }

    /** Runs the main looper until the condition holds; fails after 20 seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** Closes the app's database and forgets it, as a new app process starts without it. */
    public static void closeDatabase() throws Exception {
        for (Class<?> type : new Class<?>[]{EmailDatabase.class, RoomDbHelper.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            if (field.get(null) instanceof EmailDatabase) {
                ((EmailDatabase) field.get(null)).close();
            }
            field.set(null, null);
        }
    }
}
