/*
 * Checks through Robolectric's package manager that each of three outside intents, a launcher
 * start, a text share and a mailto link, resolves to exactly one activity of the app, and which
 * one. A plain Application stands in for the app's own, so none of its startup code runs.
 */
package com.email.mailonline.gmomail;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The manifest's intent filters: the launcher opens the splash screen, and shares and mailto links
 * from other apps open the compose screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManifestTest {

    private static final String PKG = "com.email.mailonline.gmomail";
    private static final String COMPOSE = PKG + ".userinterface.compose.ComposeFromOtherAppActivity";

    @Test
    public void launcherShareAndMailtoResolveToTheirScreens() {
        // setPackage limits the lookup to this app, so other installed apps cannot add matches.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG);
        assertEquals(PKG + ".userinterface.splash.SplashActivity", only(launcher));

        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(PKG);
        assertEquals(COMPOSE, only(share));

        Intent mailto = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:someone@example.com")).setPackage(PKG);
        assertEquals(COMPOSE, only(mailto));
    }

    private static String only(Intent intent) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<ResolveInfo> found = pm.queryIntentActivities(intent, 0);
        // Exactly one match is required; two activities filtering the same intent would fail here.
        assertEquals(1, found.size());
        return found.get(0).activityInfo.name;
    }
}
