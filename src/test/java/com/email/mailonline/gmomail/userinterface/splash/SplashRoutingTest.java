/*
 * Drives the app's launcher screen under Robolectric and checks which activity it starts, first
 * with nothing saved and then with a saved account backed by a local GreenMail server. The helper
 * afterSplash builds SplashActivity, advances the paused main looper by the app's own splash
 * delay, waits until the splash finishes and returns the intent it started. Each test then builds
 * the next activity from that intent. State left by one step, such as the intro being skipped, is
 * read by the next launch within the same test. tearDown resets the mail service and stops the
 * server only when a test started one, and always closes the test database.
 */
package com.email.mailonline.gmomail.userinterface.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.util.AppUtils;

import com.email.mailonline.gmomail.LocalMailServer;
import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.TestApp;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.SignInConfigs;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.userinterface.intro.IntroActivity;
import com.email.mailonline.gmomail.userinterface.main.MailFragment;
import com.email.mailonline.gmomail.userinterface.main.MainActivity;
import com.email.mailonline.gmomail.userinterface.signin.GetStartedActivity;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.time.Duration;

import mail.imap.sync.JavaMailService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Where the launcher leads: the intro on a first run, get-started after the intro with no account,
 * and the inbox of the saved account, signed in again after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    /**
     * Set only by the test that needs a mail server and null otherwise, which tearDown uses to
     * skip the server shutdown.
     */
    private GreenMail greenMail;

    @After
    public void tearDown() throws Exception {
        if (greenMail != null) {
            // The app uses the shared JavaMailService singleton, so it is reset here before the
            // server it was connected to goes away.
            JavaMailService.getInstance().reset();
            LocalMailServer.stop(greenMail);
        }
        // Runs after every test, whether or not a server was started.
        TestApp.closeDatabase();
    }

    @Test
    public void firstRunShowsTheIntroAndItsSkipLeadsToGetStarted() throws Exception {
        // With nothing saved yet, the launcher must choose the intro.
        Intent next = afterSplash();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());

        Activity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        // Skipping must start get-started and, as the second launch below shows, record that the
        // intro was seen.
        intro.findViewById(R.id.tv_skip_intro).performClick();
        assertEquals(GetStartedActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

        // A second launch reads the state the skip left behind and goes straight to get-started
        // instead of the intro.
        Intent again = afterSplash();
        assertEquals(GetStartedActivity.class.getName(), again.getComponent().getClassName());
        // Only checks that get-started can be built from the launcher's intent and brought up
        // without throwing.
        Robolectric.buildActivity(GetStartedActivity.class, again).setup();
    }

    @Test
    public void aRestartSignsTheSavedAccountInAndTheInboxListsMailThatCameMeanwhile() throws Exception {
        greenMail = LocalMailServer.start();
        greenMail.setUser("me@example.org", "me@example.org", "secret");
        AppUtils.setIntroShown(true);
        Account account = new Account();
        account.setAccountEmail("me@example.org");
        account.setAccountType(8);
        account.setPassword("secret");
        account.setFolderNameInbox("INBOX");
        AccountManager2.setCurrentAccount(account);
        // Ports 3143 and 3025 are GreenMail's ServerSetupTest IMAP and SMTP ports, so the app
        // reaches the server started above with the account's credentials.
        AppUtils.saveSignInConfigs(new SignInConfigs("example.org", "imap.example.org", "3143", false, "smtp.example.org", "3025", false));
        // as after a restart: a saved account and no mail session; then new mail comes
        GreenMailUtil.sendTextEmail("me@example.org", "bob@example.org", "Tide tables", "High water at six", ServerSetupTest.SMTP);

        // With the intro seen and an account saved, the launcher goes to the main screen, which
        // must sign in by itself because no mail session exists yet.
        Intent next = afterSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        TextView title = main.findViewById(R.id.tool_bar).findViewById(R.id.tv_title);
        assertEquals(main.getString(R.string.inbox), title.getText().toString());
        MailFragment inbox = (MailFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        assertEquals("INBOX", inbox.getFolderName());
        // The inbox list fills only after sign-in and a fetch, so waitFor polls until the mail
        // sent before launch shows up.
        TestApp.waitFor(() -> inbox.adapter.getEmails().stream().anyMatch(e -> "Tide tables".equals(e.subject)));
    }

    /** Starts the launcher, lets its delay pass and gives the screen it opens. */
    private static Intent afterSplash() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric's main looper is paused, so the delayed routing would never run; idling for
        // the app's own splash delay fires it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AppUtils.getSplashDelaySeconds()));
        // Reading the next started activity before the splash has finished could give null, so
        // this waits for the routing to complete.
        TestApp.waitFor(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }
}
