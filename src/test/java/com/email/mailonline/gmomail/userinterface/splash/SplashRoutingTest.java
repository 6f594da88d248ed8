package com.email.mailonline.gmomail.userinterface.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.util.AppUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.EmailDatabase;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;
import com.email.mailonline.gmomail.userinterface.intro.IntroActivity;
import com.email.mailonline.gmomail.userinterface.main.MailFragment;
import com.email.mailonline.gmomail.userinterface.main.MainActivity;
import com.email.mailonline.gmomail.userinterface.signin.GetStartedActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Where the launcher leads: the intro on a first run, get-started after the intro with no account,
 * and the inbox of the current account.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    @After
    public void closeDatabase() throws Exception {
        EmailDatabase db = (EmailDatabase) field(EmailDatabase.class, "instance").get(null);
        if (db != null) {
            db.close();
        }
        field(EmailDatabase.class, "instance").set(null, null);
        field(RoomDbHelper.class, "instance").set(null, null);
    }

    @Test
    public void firstRunShowsTheIntroAndItsSkipLeadsToGetStarted() {
        Intent next = afterSplash();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());

        Activity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        intro.findViewById(R.id.tv_skip_intro).performClick();
        assertEquals(GetStartedActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

        Intent again = afterSplash();
        assertEquals(GetStartedActivity.class.getName(), again.getComponent().getClassName());
        Robolectric.buildActivity(GetStartedActivity.class, again).setup();
    }

    @Test
    public void withACurrentAccountItOpensTheInboxWithItsMails() throws InterruptedException {
        AppUtils.setIntroShown(true);
        Account account = new Account();
        account.setAccountEmail("me@example.com");
        account.setAccountType(8);
        account.setFolderNameInbox("INBOX");
        AccountManager2.setCurrentAccount(account);
        Email mail = new Email("m1");
        mail.accountEmail = "me@example.com";
        mail.folderName = "INBOX";
        mail.subject = "Lunch on Friday";
        mail.snippet = "Shall we meet at noon?";
        mail.type = 1;
        RoomDbHelper.getInstance().saveEmails(Collections.singletonList(mail));

        Intent next = afterSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        TextView title = main.findViewById(R.id.tool_bar).findViewById(R.id.tv_title);
        assertEquals(main.getString(R.string.inbox), title.getText().toString());
        MailFragment inbox = (MailFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        assertEquals("INBOX", inbox.getFolderName());
        // Room writes and reads on its own threads; the list fills when the main looper gets the result
        for (int i = 0; i < 100 && inbox.adapter.getEmails().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Lunch on Friday", inbox.adapter.getEmails().get(0).subject);
    }

    /** Starts the launcher, lets its delay pass and gives the screen it opens. */
    private static Intent afterSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AppUtils.getSplashDelaySeconds()));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
