/*
 * Drives the app's settings, PIN lock, rating, startup prompts and network-change handling through
 * real activities under Robolectric, then checks stored preferences, started intents and shown
 * dialogs. Tests that need a mail account call signIn, which starts a GreenMail server and makes
 * its account current. The other tests only set up the state they need themselves. Every tap goes
 * through click, which first moves the main looper clock on by more than a second, and PINs go
 * through typePin, which presses keys on the on-screen pad. After each test, tearDown resets the
 * lock flag, the mail service, the server and the database singletons so the next test does not
 * inherit them.
 */
package com.email.mailonline.gmomail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.AppUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;
import com.email.mailonline.gmomail.userinterface.lock.setup.SetupPinCodeActivity;
import com.email.mailonline.gmomail.userinterface.lock.unlock.UnlockAppActivity;
import com.email.mailonline.gmomail.userinterface.main.MainActivity;
import com.email.mailonline.gmomail.userinterface.main.customview.setting.ItemSettingLockApp;
import com.email.mailonline.gmomail.userinterface.setting.SettingActivity;
import com.email.mailonline.gmomail.userinterface.signin.GetStartedActivity;
import com.icegreen.greenmail.util.GreenMail;

import io.paperdb.Paper;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.List;

import mail.imap.sync.JavaMailService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Settings, rating, app lock, network change and the main screen's prompts, through the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * The data string expected on the view intent that both the rate dialog and the update dialog
     * start.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.email.mailonline.gmomail";

    /**
     * Only signIn sets this, so tests that never sign in leave it null, and tearDown checks for
     * that before stopping a server.
     */
    private GreenMail greenMail;


    @After
    public void tearDown() throws Exception {
        // as a fresh app process starts
        MyApplication.isAppLocked = true;
        // Drops the connection that signIn made, so the service singleton does not carry a
        // signed-in session into the next test.
        JavaMailService.getInstance().reset();
        if (greenMail != null) {
            LocalMailServer.stop(greenMail);
        }
        // Clears the database singletons so the next test builds a new database rather than
        // getting back one that was closed.
        TestApp.closeDatabase();
    }

    /** Starts the local mail server and signs in to it as SignInActivity does. */
    private void signIn() {
        greenMail = LocalMailServer.start();
        greenMail.setUser("alice@example.com", "alice@example.com", "secret");
        // blockingFirst waits for the connect result, so the account is already current before any
        // activity is built.
        AccountManager2.setCurrentAccount(JavaMailService.getInstance().connect("alice@example.com", "secret", 2).blockingFirst());
    }

    /** Types a PIN on the PasscodeView of the fragment now on screen. */
    private static void typePin(FragmentActivity activity, String pin) {
        // The pad is looked up inside whichever fragment the container shows at that moment,
        // because the screens change fragments between PIN steps.
        ViewGroup pad = activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container).getView()
                .findViewById(R.id.pass_code);
        for (char c : pin.toCharArray()) {
            // Maps a digit to a key index and then to a row and column of the pad. '1' gives index
            // 0, row child 1, column 0; '9' gives index 8, row child 3, column 2; '0' gives index
            // 10, row child 4, column 1. Child 0 of the pad is never pressed.
            int key = c == '0' ? 10 : c - '1';
            ((ViewGroup) pad.getChildAt(1 + key / 3)).getChildAt(key % 3).performClick();
        }
        // Runs what the last key press posted, so a completed PIN has already been checked when
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        // Finds the view in the activity's own layout only, so it cannot reach views inside
        // dialogs; those are clicked through the View overload.
        click(activity.findViewById(id));
    }

    /** A tap more than a second after the last (UiUtils.isFastClick drops quicker ones), then the main looper runs. */
    private static void click(View view) {
        // Moving the clock on also runs anything that falls due in that time, such as delayed
        // posts left by the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        // Runs what the click posted, such as fragment transactions and dialog shows, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scale-image row flips KEY_COMPRESS_FILE; share and feedback hand the right intents to a chooser. */
    @Test
    public void settingsToggleScaleImageShareAndFeedback() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(activity, R.id.ll_scale_iamge);
        // The default true comes back only when nothing is stored, so reading false shows that the
        // tap stored false.
        assertFalse(Paper.book().read("KEY_COMPRESS_FILE", true));
        click(activity, R.id.item_share);
        // Share and feedback start a chooser, so the real intent is taken from its EXTRA_INTENT
        // extra. getNextStartedActivity also removes it from the queue, which leaves the feedback
        // intent next in line.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.email.mailonline.gmomail"));
        click(activity, R.id.item_feedback);
        Intent feedback = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@developer.example", feedback.getDataString());
    }

    /** A PIN set through the setup screens locks the app once it has been in the background. */
    @Test
    public void setPinThenUnlockAfterBackground() {
        // The controller is kept so the test can later drive the same activity into the background
        // and back.
        ActivityController<SetupPinCodeActivity> controller = Robolectric.buildActivity(SetupPinCodeActivity.class).setup();
        SetupPinCodeActivity setup = controller.get();
        // Turning the lock on starts PIN entry: the first typePin enters the PIN and the second
        // repeats it as the confirmation.
        click(setup, R.id.item_security_for_app);
        typePin(setup, "1234");
        typePin(setup, "1234");
        assertEquals("1234", AppUtils.getPasswordToUnlockApp());
        assertTrue(((ItemSettingLockApp) setup.findViewById(R.id.item_security_for_app)).isChecked());
        assertEquals(View.VISIBLE, setup.findViewById(R.id.btn_change_password).getVisibility());

        // Stopping and restarting the activity plays out leaving the app and coming back. With the
        // lock on and a PIN stored, the return starts UnlockAppActivity.
        controller.pause().stop().restart().start().resume();
        Intent gate = shadowOf(setup).getNextStartedActivity();
        assertEquals(UnlockAppActivity.class.getName(), gate.getComponent().getClassName());
        // Builds the unlock screen from the intent that was actually started, so it receives any
        // extras the app put on it.
        UnlockAppActivity unlock = Robolectric.buildActivity(UnlockAppActivity.class, gate).setup().get();
        // The forgot-PIN button stays hidden until a wrong PIN has been typed.
        assertEquals(View.GONE, unlock.findViewById(R.id.btn_forgot_pass).getVisibility());
        typePin(unlock, "4321");
        // A wrong PIN keeps the gate open and reveals the forgot button.
        assertFalse(unlock.isFinishing());
        assertEquals(View.VISIBLE, unlock.findViewById(R.id.btn_forgot_pass).getVisibility());
        typePin(unlock, "1234");
        assertTrue(unlock.isFinishing());
        // The correct PIN finishes the gate and clears the shared lock flag, which tearDown sets
        // back to true.
        assertFalse(MyApplication.isAppLocked);
    }

    /** Changing the PIN asks for the old one first; turning the lock off goes through the confirm dialog. */
    @Test
    public void changePinThenDisableLock() {
        // Stores a PIN and turns the lock on directly, so the screen opens with the change-PIN
        // button already shown.
        AppUtils.setPasswordToUnlockApp("1234");
        AppUtils.setUnlockAppEnabled(true);
        SetupPinCodeActivity setup = Robolectric.buildActivity(SetupPinCodeActivity.class).setup().get();
        click(setup, R.id.btn_change_password);
        // After change is tapped, the first PIN is checked against the stored one; 9999 fails, so
        // the hint shows the old-PIN error.
        typePin(setup, "9999");
        assertEquals(setup.getString(R.string.str_old_pass_incorrect), ((TextView) setup.findViewById(R.id.tv_hint_pass)).getText().toString());
        // After the correct old PIN, the next PIN is the new one and the PIN after it is the
        // confirmation. 8765 does not match 5678, so the stored PIN stays 1234.
        typePin(setup, "1234");
        typePin(setup, "5678");
        typePin(setup, "8765");
        assertEquals("1234", AppUtils.getPasswordToUnlockApp());
        // After the mismatch, typing 5678 again is taken as the confirmation and replaces the
        // stored PIN.
        typePin(setup, "5678");
        assertEquals("5678", AppUtils.getPasswordToUnlockApp());

        // With the lock on, tapping the item does not turn the lock off at once; it opens a
        // confirm dialog as a child fragment of the settings fragment.
        click(setup, R.id.item_security_for_app);
        Fragment settings = setup.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        // Expects the confirm dialog to be the first child fragment of the settings fragment.
        DialogFragment confirm = (DialogFragment) settings.getChildFragmentManager().getFragments().get(0);
        // The dialog's button is not in the activity's view tree, so it is clicked through the
        // View overload.
        click(confirm.getDialog().findViewById(R.id.btn_ok));
        assertFalse(AppUtils.isUnlockAppEnabled());
        assertFalse(((ItemSettingLockApp) setup.findViewById(R.id.item_security_for_app)).isChecked());
        assertEquals(View.GONE, setup.findViewById(R.id.btn_change_password).getVisibility());
    }

    /** "Forgot PIN" wipes the accounts, signs out, turns the lock off and goes to get started. */
    @Test
    public void forgotPinResetsAccountsAndLock() throws Exception {
        Account account = new Account();
        account.setAccountEmail("alice@example.com");
        // An account built in memory is enough to be current; this test never writes it to the
        // database.
        AccountManager2.setCurrentAccount(account);
        AppUtils.setPasswordToUnlockApp("1234");
        AppUtils.setUnlockAppEnabled(true);
        UnlockAppActivity unlock = Robolectric.buildActivity(UnlockAppActivity.class).setup().get();
        // A wrong PIN comes first because the forgot button stays hidden until then.
        typePin(unlock, "0000");
        click(unlock, R.id.btn_forgot_pass);
        // Confirms the wipe in the dialog that the forgot button opened; the reset then runs off
        // the main thread.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // Polls up to 100 times, 100 ms apart (about ten seconds), idling the main looper each
        // round so results posted back from the background work get delivered.
        for (int i = 0; i < 100 && AppUtils.isUnlockAppEnabled(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(AppUtils.isUnlockAppEnabled());
        assertEquals("", AccountManager2.getCurrentAccountEmail());
        // Reads the accounts on an RxJava io thread because Room rejects queries on the main
        // thread; blockingGet waits for the list.
        assertTrue(Single.fromCallable(() -> RoomDbHelper.getInstance().getAccounts()).subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        // Runs the navigation posted after the reset, so GetStartedActivity has been started
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GetStartedActivity.class.getName(), shadowOf(unlock).getNextStartedActivity().getComponent().getClassName());
    }

    /** "Rate" in the settings asks, and "rate now" opens the store page and stops asking. */
    @Test
    public void rateFromSettingsOpensTheStore() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Tapping rate shows the rating dialog fragment, which is found by the tag the app shows
        // it under.
        click(activity, R.id.item_rate);
        DialogFragment rating = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        // Rate now starts the store view intent and records that the app should not ask again.
        click(rating.getDialog().findViewById(R.id.btn_rate));
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(AppUtils.shouldShowRateApp());
    }

    /** The main screen asks for a rating after a result, and "later" holds it back. */
    @Test
    public void mainScreenAsksForRatingUntilPostponed() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A result for request code 1, even a canceled one with no data, makes the main screen
        // show the rating dialog.
        shadowOf(main).callOnActivityResult(1, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment rating = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("");
        // Later closes the dialog and holds back the next prompt.
        click(rating.getDialog().findViewById(R.id.btn_later));
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag(""));
        // The same result a second time no longer shows the dialog, which shows the postponement
        // was stored.
        shadowOf(main).callOnActivityResult(1, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag(""));
    }

    /** The main screen asks once for storage access and offers a newer version's store page. */
    @Test
    public void mainScreenPromptsForStorageAndUpdate() {
        signIn();
        // Stores 20 as the version code before the main screen reads it; with this value stored,
        // the main screen offers an update.
        AppUtils.setVersionCode(20L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Two dialogs appear at launch: the storage prompt first, then the update dialog, in the
        // order the shown-dialog list holds them.
        assertEquals(2, dialogs.size());
        Dialog update = dialogs.get(1);
        assertEquals("V2.5.1", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
        click(update.findViewById(R.id.btn_update));
        assertEquals(STORE_PAGE, shadowOf(main).getNextStartedActivity().getDataString());
        // The storage prompt is a MaterialDialog, and its positive button asks the system for
        // write access.
        click(((MaterialDialog) dialogs.get(0)).getActionButton(DialogAction.POSITIVE));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        // A second launch in the same test adds one dialog, not two, so one of the prompts appears
        // only once.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    /** When the network comes back, the screen signs in again and schedules the mail check. */
    @Test
    public void networkBackSignsInAgainAndSchedulesTheMailCheck() throws Exception {
        signIn();
        // Resets the service right after signing in, so the app starts signed out while an account
        // is still current; only the reconnect path can sign it in again.
        JavaMailService.getInstance().reset();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The shadow lets the test set what the connectivity service reports as the active
        // network.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // Reporting a disconnect first means the following broadcast is a change from down to up.
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // The mail check is expected as a pending JobScheduler job, which shows that the reconnect
        // path ran.
        JobScheduler jobs = (JobScheduler) activity.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Waits up to 100 rounds of 50 ms, idling the main looper, because the sign-in and the
        // scheduling finish in the background.
        for (int i = 0; i < 100 && jobs.getAllPendingJobs().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(JavaMailService.getInstance().isSignedIn());
        // Exactly one pending job, so two connectivity broadcasts led to a single scheduled check.
        assertEquals(1, jobs.getAllPendingJobs().size());
    }
}
