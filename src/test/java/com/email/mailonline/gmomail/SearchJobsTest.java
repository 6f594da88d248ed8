/*
 * Drives the search screen of MainActivity and the contact screens against a GreenMail server
 * started for each test and fed three mails over SMTP before sign-in. Each test signs in, waits
 * for all three mails to sync, then types, taps options and waits with TestApp.waitFor until the
 * laid-out list shows the expected subjects. Recent searches are read back from Room on an io
 * thread. tearDown resets the shared mail service before stopping the server and closing the
 * database.
 */
package com.email.mailonline.gmomail;

import static com.email.mailonline.gmomail.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Contact;
import com.email.mailonline.gmomail.data.entity.RecentSearch;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;
import com.email.mailonline.gmomail.userinterface.compose.ComposoOtherCaseActivity;
import com.email.mailonline.gmomail.userinterface.detail.DetailContactActivity;
import com.email.mailonline.gmomail.userinterface.detail.search.SearchMailOfContactActivity;
import com.email.mailonline.gmomail.userinterface.main.MainActivity;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;

import io.reactivex.schedulers.Schedulers;

import jakarta.mail.internet.MimeMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import mail.imap.sync.JavaMailService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Searching mails and the mails of one contact, from the app's screens against GreenMail on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    private static final String ALICE = "alice@example.com";
    private static final String BOB = "bob@example.com";

    private GreenMail greenMail;


    @Before
    public void setUp() throws Exception {
        greenMail = LocalMailServer.start();
        greenMail.setUser(ALICE, ALICE, "secret");
        // Dated 3, 2 and 1 days back, so newest first the inbox reads Weekend trip, Quarterly
        // report, Lunch plans; two of the three come from BOB.
        send(BOB, "Lunch plans", 3);
        send("carol@example.com", "Quarterly report", 2);
        send(BOB, "Weekend trip", 1);
    }

    @After
    public void tearDown() throws Exception {
        // JavaMailService is a process-wide singleton, so it is reset while the server still runs.
        JavaMailService.getInstance().reset();
        LocalMailServer.stop(greenMail);
        TestApp.closeDatabase();
    }

    /** Typing searches the synced mails and is kept as a recent search; the search key asks the server. */
    @Test
    public void searchTypedTextLocallyThenOnTheServer() throws Exception {
        View search = openSearch().getView();
        EditText field = search.findViewById(R.id.edt_search);
        // Setting the text alone starts the search over the mails already synced.
        field.setText("lunch");
        waitFor(() -> subjects(search).equals(Arrays.asList("Lunch plans")));
        // The typed text is also saved, and it heads the recent searches.
        assertEquals("lunch", recentSearches().get(0).searchString);

        // Dated now and sent after the sync, this mail exists only on the server.
        send("dave@example.com", "Lunch moved", 0);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The server's hit is newest, so it comes before the mail found earlier.
        waitFor(() -> subjects(search).equals(Arrays.asList("Lunch moved", "Lunch plans")));
    }

    /** Searching by subject or by sender, and flagged mails only, narrow the typed search. */
    @Test
    public void searchOptionsNarrowTheResults() throws Exception {
        Fragment fragment = openSearch();
        View search = fragment.getView();
        ((EditText) search.findViewById(R.id.edt_search)).setText("bob");
        waitFor(() -> subjects(search).size() == 2);
        click(search.findViewById(R.id.btn_filter));
        // The options dialog is the only fragment in the search fragment's child manager.
        Dialog options = ((DialogFragment) fragment.getChildFragmentManager().getFragments().get(0)).getDialog();
        click(options.findViewById(R.id.tv_search_subject));
        // No subject contains "bob", so searching subjects only empties the list.
        waitFor(() -> subjects(search).isEmpty());
        click(options.findViewById(R.id.tv_search_from));
        waitFor(() -> subjects(search).size() == 2);
        // The second child of the second row of conditions keeps only flagged mails; none are
        // flagged, so the list empties again.
        click(((ViewGroup) options.findViewById(R.id.second_condition_search_view)).getChildAt(1));
        waitFor(() -> subjects(search).isEmpty());
    }

    /** Earlier searches are listed; one is deleted, another tapped to search again. */
    @Test
    public void recentSearchesAreListedDeletedAndSearchedAgain() throws Exception {
        RoomDbHelper.getInstance().saveRecentSearch("lunch");
        waitFor(() -> recentSearches().size() == 1);
        // Saving the second search a little later gives it the later time, which the newest-first
        // order asserted below depends on.
        Thread.sleep(5);
        RoomDbHelper.getInstance().saveRecentSearch("weekend");
        waitFor(() -> recentSearches().size() == 2);
        View search = openSearch().getView();
        RecyclerView recent = search.findViewById(R.id.recent_search_view).findViewById(R.id.recyclerView);
        waitFor(() -> rows(recent).equals(Arrays.asList("weekend", "lunch")));
        // Row 1 is the older search, "lunch".
        click(recent.getChildAt(1).findViewById(R.id.img_delete_search));
        waitFor(() -> recentSearches().size() == 1);
        // Moves the main looper's clock on 300 ms, so work posted with a delay after the deletion
        // has run before the remaining row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Tapping the one row left, "weekend", fills the search field and searches again.
        click(recent.getChildAt(0).findViewById(R.id.rlt_item_container));
        assertEquals("weekend", ((EditText) search.findViewById(R.id.edt_search)).getText().toString());
        waitFor(() -> subjects(search).equals(Arrays.asList("Weekend trip")));
    }

    /** A contact's search lists only the mails from that contact, and composes to them. */
    @Test
    public void mailsOfAContactAndComposeToThem() throws Exception {
        MainActivity main = signInAndOpen();
        waitFor(() -> subjects(main.findViewById(R.id.fl_fragment_container)).size() == 3);
        // The contact screen reads the contact's name and address from these extras.
        Intent open = new Intent().putExtra("BUNDLE_KEY_CONTACT_NAME", "Bob").putExtra("BUNDLE_KEY_CONTACT_EMAIL", BOB);
        DetailContactActivity contact = Robolectric.buildActivity(DetailContactActivity.class, open).setup().get();
        click(contact.findViewById(R.id.btn_search));
        // Only the started intent is recorded; the next screen is built from it by hand.
        Intent next = shadowOf(contact).getNextStartedActivity();
        SearchMailOfContactActivity mails = Robolectric.buildActivity(SearchMailOfContactActivity.class, next).setup().get();
        assertEquals(BOB, ((TextView) mails.findViewById(R.id.tv_address_mail)).getText().toString());
        // Only BOB's two mails are listed, newest first; the one from another sender is left out.
        waitFor(() -> subjects(mails.findViewById(R.id.fl_fragment_container)).equals(Arrays.asList("Weekend trip", "Lunch plans")));

        click(mails.findViewById(R.id.fab_compose_mail));
        Intent compose = shadowOf(mails).getNextStartedActivity();
        assertEquals(ComposoOtherCaseActivity.class.getName(), compose.getComponent().getClassName());
        // The compose screen gets the contact as a serializable extra, and its address must be
        // BOB's.
        assertEquals(BOB, ((Contact) compose.getSerializableExtra("EXTRA_CONTACT_TO_COMPOSE_MAIL")).email);
    }

    private void send(String from, String subject, int daysAgo) throws Exception {
        // Unlike the direct delivery in MailJobsTest, this goes over GreenMail's SMTP server to
        // the account's inbox.
        MimeMessage message = GreenMailUtil.createTextEmail(ALICE, from, subject, "Body of " + subject, greenMail.getSmtp().getServerSetup());
        // Each day back subtracts 86,400,000 ms from now, so daysAgo 0 is dated at the moment of
        // sending.
        message.setSentDate(new Date(System.currentTimeMillis() - daysAgo * 86_400_000L));
        GreenMailUtil.sendMimeMessage(message);
    }

    /** Opens the main screen once the inbox is synced, then its search. */
    private static Fragment openSearch() throws Exception {
        MainActivity main = signInAndOpen();
        // Waiting for all three mails means the inbox sync has finished before the search opens.
        waitFor(() -> subjects(main.findViewById(R.id.fl_fragment_container)).size() == 3);
        click(main.findViewById(R.id.btn_search));
        // The search fragment lives in its own container, apart from the inbox list.
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_search_container);
    }

    private static MainActivity signInAndOpen() {
        Account account = JavaMailService.getInstance().connect(ALICE, "secret", 2).blockingFirst();
        AccountManager2.setCurrentAccount(account);
        // Unlike openInbox in MailJobsTest, no sign-in extra is passed.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static List<RecentSearch> recentSearches() {
        // Read on an io thread and waited for, since Room does not run queries on the main thread.
        return RoomDbHelper.getInstance().getRecentSearches().subscribeOn(Schedulers.io()).blockingGet();
    }

    private static List<String> rows(RecyclerView recent) {
        List<String> rows = new ArrayList<>();
        for (View row : laidOut(recent)) {
            rows.add(((TextView) row.findViewById(R.id.tv_search_string)).getText().toString());
        }
        return rows;
    }

    /** The rows of a list once measured and laid out on a phone-sized screen. */
    private static List<View> laidOut(RecyclerView list) {
        // Measured and laid out at 1080 by 1920 so the RecyclerView creates its rows before they
        // are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The subjects the mail list under root shows, top first. */
    private static List<String> subjects(View root) {
        List<String> subjects = new ArrayList<>();
        for (View row : laidOut(root.findViewById(R.id.recycler_view).findViewById(R.id.recyclerView))) {
            TextView subject = row.findViewById(R.id.tv_subject);
            // Rows without a subject view are skipped, so only mail rows are counted.
            if (subject != null) {
                subjects.add(subject.getText().toString());
            }
        }
        return subjects;
    }

    /** Clicks, then lets ButterKnife's debouncing take clicks again. */
    private static void click(View view) {
        view.performClick();
        // Runs everything the click posted to the main thread, including the delayed re-enabling
        // of clicks, before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
