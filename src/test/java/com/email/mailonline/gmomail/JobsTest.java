/*
 * Robolectric tests that run the app's background new-mail check, its notification actions,
 * do-not-disturb hours, reminder alarms, language choice and remove-ads purchase against a
 * GreenMail server started for each test. Setup registers one user and clears JobIntentService's
 * static enqueuer map; teardown resets the mail service, stops the server, empties the test
 * purchases and closes the database. Most mail tests go through checkForNewMail, which sends a
 * mail, signs in, drops the connection, runs the job and then the watcher's work on a worker
 * thread, and polls until the matching notification is posted. pendingChecksAfterJobRun runs the
 * job once, counts the pending jobs and cancels them, so each count starts from none.
 */
package com.email.mailonline.gmomail;

import static com.email.mailonline.gmomail.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.app.job.JobScheduler;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.JobIntentService;
import android.widget.TextView;

import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.email.mailonline.gmomail.common.LanguageHelper;
import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;
import com.email.mailonline.gmomail.services.EmailJobService;
import com.email.mailonline.gmomail.services.newmailnoti.AlarmScheduler;
import com.email.mailonline.gmomail.services.newmailnoti.NewMailWatcherIntentService;
import com.email.mailonline.gmomail.userinterface.setting.SettingActivity;
import com.email.mailonline.gmomail.userinterface.setting.notificationsetting.NotificationActivity;
import com.icegreen.greenmail.store.MailFolder;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.Flags;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import mail.imap.sync.JavaMailService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The background new-mail check and its notification actions against GreenMail on
 * 127.0.0.1, do-not-disturb hours, the language and remove ads.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Serves as GreenMail's address and login name, and as the account key in the Room queries.
     */
    private static final String ALICE = "alice@example.com";
    private GreenMail greenMail;


    @Before
    public void setUp() throws Exception {
        greenMail = LocalMailServer.start();
        greenMail.setUser(ALICE, ALICE, "secret");
        // The flag is static and outlives a test, so each test begins with the app marked as not
        // running.
        MyApplication.isAppRunning = false;
        // JobIntentService keeps each service's enqueuer, with the scheduler of the first test's app
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        // The field is static, hence get(null); once the map is cleared, the next enqueue builds
        // an enqueuer tied to this test's application.
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    @After
    public void tearDown() throws Exception {
        // The mail service, test purchases and database are static and would carry into the next
        // test, so each is reset here.
        JavaMailService.getInstance().reset();
        LocalMailServer.stop(greenMail);
        BillingClient.setPurchasesForTest(Collections.emptyList());
        TestApp.closeDatabase();
    }

    /** The background check finds the new mail, stores it in the inbox list with its body and notifies. */
    @Test
    public void newMailCheckStoresTheMailAndNotifies() throws Exception {
        Notification notification = checkForNewMail("Lunch");
        assertEquals("Lunch", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        LiveData<List<Email>> inbox = RoomDbHelper.getInstance().database.getEmailDao().getLiveEmailsByFolder(ALICE, "INBOX");
        // Room's LiveData only runs its query while observed, so a no-op observer keeps it active
        // for the poll below.
        inbox.observeForever(list -> { });
        // Polls because the query result arrives off the test thread; the snippet must hold the
        // sent body, not just the subject.
        waitFor(() -> inbox.getValue() != null && inbox.getValue().size() == 1 && "Body of Lunch".equals(inbox.getValue().get(0).snippet));
    }

    /** The actions of the older of two notifications mark its mail read, then report it as spam, on the server. */
    @Test
    public void notificationActionsMarkReadAndReportSpam() throws Exception {
        Notification notification = checkForNewMail("Offer");
        checkForNewMail("Invoice");
        // On the first notification (Offer), action index 1 marks read and index 2 reports spam.
        runAction(notification.actions[1]);
        // Messages keep arrival order, so index 0 is Offer and index 1 is Invoice; only Offer may
        // be seen.
        assertTrue(folder("INBOX").getNonDeletedMessages().get(0).isSet(Flags.Flag.SEEN));
        assertFalse(folder("INBOX").getNonDeletedMessages().get(1).isSet(Flags.Flag.SEEN));
        runAction(notification.actions[2]);
        // After the spam report, Invoice is the only message left in INBOX and Offer has moved to
        // Spam.
        assertEquals("Invoice", folder("INBOX").getMessages().get(0).getMimeMessage().getSubject());
        assertEquals("Offer", folder("Spam").getMessages().get(0).getMimeMessage().getSubject());
    }

    /**
     * Inside the do-not-disturb hours set on the notification screen the new-mail check does not
     * start; the hours' own switch turns them off again.
     */
    @Test
    public void doNotDisturbHoursHoldBackTheNewMailCheck() {
        ActivityController<NotificationActivity> screen = Robolectric.buildActivity(NotificationActivity.class).setup();
        click(screen.get(), R.id.lnl_Time);
        Calendar now = Calendar.getInstance();
        // Minutes since midnight.
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Adding 1439 gives one minute before now once setTime wraps it: at 10:00 (600), from is
        // 2039, i.e. 09:59, and to is 601, i.e. 10:01, so now is inside the hours. At 23:59
        // (1439), to becomes 1440, i.e. 00:00.
        setTime(screen.get(), R.id.lnl_disturb_from, minutes + 1439);
        setTime(screen.get(), R.id.lnl_disturb_to, minutes + 1);
        // The screen is stopped before the job runs, as when a user leaves it.
        screen.pause().stop();
        assertEquals(0, pendingChecksAfterJobRun());
        // The hours' own switch turns them off, so the next job run schedules a check again.
        click(screen.restart().resume().get(), R.id.switch_enable_disturb);
        screen.pause().stop();
        assertEquals(1, pendingChecksAfterJobRun());
    }

    /** Reminders turned off cancel the repeating alarm set while they were on. */
    @Test
    public void turningRemindersOffCancelsTheirAlarm() {
        Context context = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        AppUtils.setAlarmEnabled(true);
        // The same call both schedules and cancels, depending on the enabled flag.
        AlarmScheduler.scheduleRepeatingAlarm(context);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        AppUtils.setAlarmEnabled(false);
        AlarmScheduler.scheduleRepeatingAlarm(context);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    /** The language chosen by its name is saved, and screens open in it. */
    @Test
    public void chosenLanguageIsSavedAndApplied() {
        String name = LanguageHelper.getLanguages().get(2);
        LanguageHelper.saveLanguage(name);
        // Name and code are saved separately, and the test saves both.
        LanguageHelper.saveLanguageCode(LanguageHelper.getLanguageCode(name));
        SettingActivity screen = Robolectric.setupActivity(SettingActivity.class);
        // The third language's code is expected to be vi.
        assertEquals("vi", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(name, ((TextView) screen.findViewById(R.id.tv_language)).getText().toString());
    }

    /** The store answers remove ads unpaid; only a purchase it holds removes the ads. */
    @Test
    public void removeAdsStaysUnpaidUnlessTheStoreHoldsThePurchase() throws Exception {
        Robolectric.setupActivity(SettingActivity.class).removeAds();
        // Runs the billing callbacks posted to the main looper before the flag is read.
        ShadowLooper.idleMainLooper();
        assertFalse(AppUtils.isAppPurchased());
        BillingClient.setPurchasesForTest(Collections.singletonList(
                new Purchase("{\"productId\":\"id_remove_ads\",\"purchaseToken\":\"t1\"}", "")));
        // Setting up a fresh screen is enough for the held purchase to be picked up.
        Robolectric.setupActivity(SettingActivity.class);
        ShadowLooper.idleMainLooper();
        assertTrue(AppUtils.isAppPurchased());
    }

    /** A mail arrives while the app is gone; the job starts the watcher, whose run posts the notification. */
    private Notification checkForNewMail(String subject) throws Exception {
        GreenMailUtil.sendTextEmail(ALICE, "bob@example.com", subject, "Body of " + subject, ServerSetupTest.SMTP);
        // Signs in once so a current account exists for the watcher.
        AccountManager2.setCurrentAccount(JavaMailService.getInstance().connect(ALICE, "secret", 2).blockingFirst());
        JavaMailService.getInstance().reset(); // the app is gone: the watcher signs in again
        // The job, run with the app not running, schedules exactly one check.
        assertEquals(1, pendingChecksAfterJobRun());
        // the service's work, on a worker thread as JobIntentService runs it
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        NewMailWatcherIntentService watcher = Robolectric.setupService(NewMailWatcherIntentService.class);
        // get() blocks until the work ends and rethrows any failure wrapped in ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> work.invoke(watcher, new Intent())).get();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Matches by text so that the notification for an earlier mail, such as Offer in the spam
        // test, is not returned for Invoice.
        Callable<Notification> posted = () -> shadowOf(manager).getAllNotifications().stream()
                .filter(n -> subject.equals(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())).findFirst().orElse(null);
        waitFor(() -> posted.call() != null);
        return posted.call();
    }

    private static int pendingChecksAfterJobRun() {
        // The cast picks the firebase JobParameters overload of onStartJob.
        Robolectric.setupService(EmailJobService.class).onStartJob((com.firebase.jobdispatcher.JobParameters) null);
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int pending = scheduler.getAllPendingJobs().size();
        // Cancelling leaves the scheduler empty, so later counts do not include these jobs.
        scheduler.cancelAll();
        return pending;
    }

    @SuppressWarnings("unchecked")
    private static void runAction(Notification.Action action) throws Exception {
        // The action's PendingIntent is opened by starting the activity it names, with the same
        // intent.
        Intent intent = shadowOf(action.actionIntent).getSavedIntent();
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity handler = Robolectric.buildActivity(type, intent).setup().get();
        // The handler finishes once its server work is done, so waiting here keeps the following
        // asserts from racing it.
        waitFor(handler::isFinishing);
    }

    private MailFolder folder(String name) {
        // Reads the folder from GreenMail's own store, so the asserts see server state and not the
        // app's copy.
        return greenMail.getManagers().getImapHostManager().getFolder(greenMail.getUserManager().getUser(ALICE), name);
    }

    private static void setTime(Activity screen, int row, int minutes) {
        click(screen, row);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Wraps past midnight: 2039 minutes gives hour 33 % 24 = 9 and minute 59.
        dialog.updateTime(minutes / 60 % 24, minutes % 60);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs work posted by the click, such as showing a dialog, before the caller reads it.
        ShadowLooper.idleMainLooper();
    }

}
