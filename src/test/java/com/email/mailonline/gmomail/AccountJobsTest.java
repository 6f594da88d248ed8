/*
 * Drives the account screens under Robolectric with two accounts signed in to a local GreenMail
 * server, checking AccountManager2 and the Room account table after each step. setUp registers BOB
 * and then ANN and connects each through JavaMailService, so ANN is current when a test starts.
 * The first test walks the drawer, the account detail screen and sign-out; the second edits
 * signatures for both accounts. The helpers idle the main looper around each tap, hand for-result
 * intents between activities by hand, and query Room on the io scheduler.
 */
package com.email.mailonline.gmomail;

import static com.email.mailonline.gmomail.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;
import com.email.mailonline.gmomail.userinterface.main.MainActivity;
import com.email.mailonline.gmomail.userinterface.main.customview.manageaccount.AccountDetailActivity;
import com.email.mailonline.gmomail.userinterface.setting.ChangeSignatureActivity;
import com.email.mailonline.gmomail.userinterface.setting.SettingActivity;
import com.email.mailonline.gmomail.userinterface.signin.AddAccountActivity;
import com.email.mailonline.gmomail.userinterface.signin.GetStartedActivity;
import com.icegreen.greenmail.util.GreenMail;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.List;

import mail.imap.sync.JavaMailService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Managing two signed-in accounts and their signatures, against GreenMail on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String ANN = "ann@example.com";
    private static final String BOB = "bob@example.com";
    private static final String PASSWORD = "secret";

    private GreenMail greenMail;


    @Before
    public void setUp() throws Exception {
        greenMail = LocalMailServer.start();
        for (String email : new String[]{BOB, ANN}) {
            // GreenMail's setUser takes the address, the login and the password; here the login is
            // the address itself.
            greenMail.setUser(email, email, PASSWORD);
            // Each connect's first emission becomes the current account, so BOB is set and then
            // ANN, and ANN stays current.
            AccountManager2.setCurrentAccount(JavaMailService.getInstance().connect(email, PASSWORD, 2).blockingFirst());
        }
        // Both rows must be in Room before a test starts.
        waitFor(() -> accounts().size() == 2);
    }

    @After
    public void tearDown() throws Exception {
        JavaMailService.getInstance().reset();
        LocalMailServer.stop(greenMail);
        TestApp.closeDatabase();
    }

    @Test
    public void drawerSwitchesAddsSetsDefaultDeletesAndSignsOut() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("EXTRA_START_FROM_SIGNING_IN", true)).setup().get();
        // Tapping BOB's row in the drawer list makes BOB current in place of ANN.
        click(accountRow(main, BOB), R.id.cv_container);
        assertEquals(BOB, AccountManager2.getCurrentAccountEmail());

        // ANN's row is looked up now, while accountRow has the list open.
        View annRow = accountRow(main, ANN);
        click(main.findViewById(R.id.list_account_view), R.id.btn_add_account);
        // The add button only starts AddAccountActivity; the intent is consumed and checked, and
        // that screen is never built.
        assertEquals(AddAccountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Activity detail = openDetail(main, annRow);
        // Set default finishes the detail screen; returnResult hands its result to main, and the
        // test then polls until ANN is current.
        click(detail.getWindow().getDecorView(), R.id.btn_set_default);
        returnResult(main, detail);
        waitFor(() -> ANN.equals(AccountManager2.getCurrentAccountEmail()));

        detail = openDetail(main, accountRow(main, BOB));
        click(detail.getWindow().getDecorView(), R.id.btn_delete_account);
        // The delete confirmation's button has the id btn_delete, and so does the sign-out
        // dialog's confirm button further down.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_delete);
        // Runs main-looper tasks posted with up to 300 ms of delay before the result goes back;
        // the sign-out below gets 600 ms.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(300));
        returnResult(main, detail);
        waitFor(() -> accounts().size() == 1);

        click(main.findViewById(R.id.nav_view_content), R.id.btn_logout);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_delete);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(600));
        // peekNextStartedActivity leaves the intent queued, so each poll sees the same one until
        // GetStartedActivity shows up.
        waitFor(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && GetStartedActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(0, accounts().size());
        assertEquals("", AccountManager2.getCurrentAccountEmail());
    }

    @Test
    public void signatureIsSavedForTheAccountAndForTheOthersWhenAllIsOn() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.getWindow().getDecorView(), R.id.item_change_signature);
        Intent open = shadowOf(settings).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(ChangeSignatureActivity.class, open).setup().get();
        View own = screen.findViewById(R.id.item_choosed);
        // item_choosed is the current account's own row; the poll waits for it to show ANN and for
        // the all-accounts section to be visible before anything is edited.
        waitFor(() -> ANN.equals(((TextView) own.findViewById(R.id.tv_email)).getText().toString())
                && screen.findViewById(R.id.ll_signature_all).getVisibility() == View.VISIBLE);
        ((TextView) own.findViewById(R.id.edt_edit_signature)).setText("Ann at work");
        click(screen.getWindow().getDecorView(), R.id.sw_all_signature);
        // With two accounts the first child of ll_signature is the row of the other one, BOB.
        View other = ((android.view.ViewGroup) screen.findViewById(R.id.ll_signature)).getChildAt(0);
        ((TextView) other.findViewById(R.id.edt_edit_signature)).setText("Bob at home");
        click(screen.getWindow().getDecorView(), R.id.btn_back);
        waitFor(screen::isFinishing);
        // The current account's signature is checked at once, while the Room rows are polled.
        assertEquals("Ann at work", AccountManager2.getCurrentAccount().getSignature());
        waitFor(() -> "Bob at home".equals(account(BOB).getSignature()) && "Ann at work".equals(account(ANN).getSignature()));
    }

    /**
     * Peeking leaves the for-result request queued, so returnResult can later consume the same
     * intent.
     */
    private Activity openDetail(MainActivity main, View row) {
        click(row, R.id.btn_next);
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AccountDetailActivity.class, request).setup().get();
    }

    /**
     * Delivers by hand what the framework would: it asserts the screen finished, takes main's
     * pending for-result request and passes the finished screen's result code and data to main.
     */
    private static void returnResult(MainActivity main, Activity finished) {
        assertTrue(finished.isFinishing());
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Opens the drawer's account list and gives the row of that account. */
    private static View accountRow(MainActivity main, String email) throws Exception {
        View listView = main.findViewById(R.id.list_account_view);
        // The list stays hidden until the account header is tapped; when it is already visible the
        // tap is skipped.
        if (listView.getVisibility() != View.VISIBLE) {
            click(main.findViewById(R.id.nav_view_content), R.id.rl_account_info_container);
        }
        RecyclerView list = listView.findViewById(R.id.recycler_view);
        // A one-element array carries the match out of the lambda, which cannot assign a local; if
        // two rows matched, the last would win.
        View[] row = new View[1];
        waitFor(() -> {
            // RecyclerView creates and binds its rows during layout, so each poll lays it out at
            // 1080x1920 before the rows are searched.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView address = list.getChildAt(i).findViewById(R.id.tv_email_address);
                if (email.equals(address.getText().toString())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    private static void click(View root, int id) {
        // Idling before the tap lets pending posts settle, and idling after runs what the click
        // posted.
        ShadowLooper.idleMainLooper();
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<Account> accounts() {
        // Room rejects main-thread queries unless told otherwise, so the query runs on the io
        // scheduler and the test thread blocks for the list.
        return Single.fromCallable(() -> RoomDbHelper.getInstance().getAccounts()).subscribeOn(Schedulers.io()).blockingGet();
    }

    private static Account account(String email) {
        return Single.fromCallable(() -> RoomDbHelper.getInstance().database.getAccountDao().getAccountByEmail(email))
                .subscribeOn(Schedulers.io()).blockingGet();
    }


}
