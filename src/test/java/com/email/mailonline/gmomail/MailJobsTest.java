/*
 * Drives MainActivity and the screens it starts through whole mail jobs against a GreenMail server
 * that is started fresh for each test. Each test puts mails straight into the account's GreenMail
 * inbox with deliver, signs in and opens the inbox with openInbox, then clicks views. It then
 * waits with TestApp.waitFor until the screen, the Room store or GreenMail's own folders show the
 * expected state. Server-side checks read GreenMail's folder objects, so they see the flags and
 * moves the app sent over IMAP. tearDown stops the app's work before the server and the database
 * go.
 */
package com.email.mailonline.gmomail;

import static com.email.mailonline.gmomail.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.email.mailonline.gmomail.common.EmailActionDispatcher;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.entity.EmailFolder;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;
import com.email.mailonline.gmomail.userinterface.main.MailFragment;
import com.email.mailonline.gmomail.userinterface.main.MainActivity;
import com.icegreen.greenmail.store.MailFolder;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.Flags;
import jakarta.mail.internet.MimeMessage;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import mail.imap.sync.EmailBodyLoader;
import mail.imap.sync.JavaMailService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The mail list, filters, reading a mail, its attachment and the actions on
 * one mail or several, from MainActivity against GreenMail on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class MailJobsTest {
    /**
     * The one test account: its address is also its GreenMail login and the account key in every
     * Room lookup below.
     */
    private static final String ALICE = "alice@example.com";

    private GreenMail greenMail;
    /**
     * GreenMail's handle on the account; its deliver drops mails into the inbox directly, with no
     * SMTP round trip.
     */
    private GreenMailUser alice;


    @Before
    public void setUp() {
        // Started before any sign-in, because start also sets the host and port overrides that the
        // app reads when it connects.
        greenMail = LocalMailServer.start();
        // The password given here must match the one openInbox connects with.
        alice = greenMail.setUser(ALICE, ALICE, "secret");
    }

    @After
    public void tearDown() throws Exception {
        // what a new app process would start without: an action still running, the body loader's queue
        waitFor(() -> !EmailActionDispatcher.isProcessing());
        // Runs only after the dispatcher is idle, so no action is still writing to Room or the
        // server when they are torn down.
        EmailBodyLoader.cancelProcess();
        // JavaMailService is a process-wide singleton and would otherwise carry this test's state
        // into the next test in the same JVM.
        JavaMailService.getInstance().reset();
        LocalMailServer.stop(greenMail);
        // Closed last, once everything above that could still write to the database has stopped.
        TestApp.closeDatabase();
    }

    @Test
    public void listsTheInboxLoadsMoreAndRefreshes() throws Exception {
        // Mail i is dated i minutes past the base time, so Mail 20 is the newest and heads the
        // list.
        for (int i = 1; i <= 20; i++) {
            deliver("Mail " + i, i, null);
        }
        // Waits for only 16 rows; scrolling to position 15, the 16th row, is what must bring the
        // list up to all 20.
        MainActivity main = openInbox(16);
        assertEquals("Mail 20", subjects(main).get(0));
        list(main).scrollToPosition(15);
        waitFor(() -> list(main).getAdapter().getItemCount() == 20);
        // The rows fetched by loading more must land in Room too, not just in the adapter.
        assertEquals(20, stored());

        // Minute 21 makes the new mail newer than all 20, so after the refresh it must be at the
        // top.
        deliver("Mail 21", 21, null);
        pullToRefresh(main);
        // subjects reads only the laid-out children, so the list is scrolled back up before row 0
        // can be checked.
        list(main).scrollToPosition(0);
        waitFor(() -> subjects(main).get(0).equals("Mail 21"));
    }

    @Test
    public void filterShowsOnlyFlaggedMails() throws Exception {
        deliver("Plain", 1, null);
        deliver("Starred", 2, null);
        deliver("With file", 3, "report.txt");
        // Index 1 is the second mail delivered, "Starred"; GreenMail keeps delivery order.
        folder("INBOX").getMessages().get(1).setFlag(Flags.Flag.FLAGGED, true);
        MainActivity main = openInbox(3);

        click(main.findViewById(R.id.ll_filter));
        click(dialogView(main.getSupportFragmentManager(), R.id.btn_flagged));
        waitFor(() -> subjects(main).equals(List.of("Starred")));
        // Applying the filter must swap the folder's list in place rather than stack a second
        // fragment.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.fl_fragment_container)).getChildCount());
    }

    @Test
    public void readsAMailAndMarksItRead() throws Exception {
        deliver("Hello Alice", 1, null);
        MainActivity main = openInbox(1);
        Activity detail = openRow(main, 0);

        TextView subject = detail.findViewById(R.id.tv_subject);
        waitFor(() -> "Hello Alice".equals(subject.getText().toString()));
        WebView body = detail.findViewById(R.id.wv_content_mail);
        // The body reaches the WebView through loadDataWithBaseURL, which Robolectric's shadow
        // records.
        waitFor(() -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Body of Hello Alice"));
        // Opening the mail must also set SEEN on the server copy.
        waitFor(() -> folder("INBOX").getMessages().get(0).isSet(Flags.Flag.SEEN));
    }

    /** A mail whose HTML holds only a picture keeps that HTML as its stored body and opens with it. */
    @Test
    public void aMailWithOnlyAPictureOpensWithItsBody() throws Exception {
        // The text body is replaced just below by HTML holding only an image, so the mail has no
        // readable text.
        MimeMessage message = GreenMailUtil.createTextEmail(ALICE, "bob@example.com", "Photo", "", ServerSetupTest.SMTP);
        message.setContent("<p><img src=\"cid:photo\"></p>", "text/html");
        message.saveChanges();
        alice.deliver(message);
        MainActivity main = openInbox(1);
        MailFragment inbox = (MailFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        // A single space is the snippet the app stores for such a mail; waiting for it means the
        // row already comes from Room.
        waitFor(() -> " ".equals(inbox.adapter.getEmails().get(0).snippet));
        WebView body = openRow(main, 0).findViewById(R.id.wv_content_mail);
        waitFor(() -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("<img src=\"cid:photo\">"));
    }

    @Test
    public void readFromTheRowRedrawsItAndTheStoredMailIsStillFoundAndOpens() throws Exception {
        deliver("Harbour dues", 1, null);
        MainActivity main = openInbox(1);
        // the list shows Room's list rows, which carry no body, once the body loader has stored the snippet
        MailFragment inbox = (MailFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        // A null body together with the real snippet shows the adapter holds Room's list rows,
        // which carry no body.
        waitFor(() -> inbox.adapter.getEmails().get(0).body == null && "Body of Harbour dues".equals(inbox.adapter.getEmails().get(0).snippet));
        // The status icon is visible while the mail is unread, and the read button must hide it.
        assertEquals(View.VISIBLE, row(main, 0).findViewById(R.id.imv_status).getVisibility());
        click(row(main, 0).findViewById(R.id.btn_read));
        waitFor(() -> row(main, 0).findViewById(R.id.imv_status).getVisibility() == View.GONE);
        waitFor(() -> folder("INBOX").getMessages().get(0).isSet(Flags.Flag.SEEN));

        // The lowercase word must still find "Harbour dues", so the stored copy is matched without
        // regard to case.
        LiveData<List<Email>> found = RoomDbHelper.getInstance().searchEmails(ALICE, "harbour", "INBOX", false, false, true, false, false, false, -1, -1);
        // Room's LiveData runs its query only while observed; an empty observer keeps it active so
        // getValue fills.
        found.observeForever(list -> { });
        // The stored copy must also have been marked read, not only the row on screen.
        waitFor(() -> found.getValue() != null && found.getValue().size() == 1 && !found.getValue().get(0).isUnRead);
        TextView subject = openRow(main, 0).findViewById(R.id.tv_subject);
        waitFor(() -> "Harbour dues".equals(subject.getText().toString()));
    }

    @Test
    public void downloadsAnAttachment() throws Exception {
        deliver("The report", 1, "report.txt");
        Activity detail = openRow(openInbox(1), 0);
        RecyclerView files = detail.findViewById(R.id.rv_attachments);
        waitFor(() -> files.getAdapter().getItemCount() == 1);
        // Laid out by hand so the attachment row exists as a child before getChildAt(0) is called.
        layout(files);
        click(files.getChildAt(0));

        Activity download = next(detail);
        TextView button = download.findViewById(R.id.btn_download);
        // The button's text turns to the "open" string once the file has been saved.
        waitFor(() -> button.getText().toString().equals(download.getString(R.string.open)));
        // The first file listed in the attachment directory is taken as the download.
        File saved = new File(app.util.FileUtils.getAttachDir()).listFiles()[0];
        assertEquals("attached text", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        click(download.findViewById(R.id.btn_save));
        Activity saveTo = next(download);
        RecyclerView folders = saveTo.findViewById(R.id.rv_files);
        layout(folders);
        // findViewById returns the first matching row, so the first folder listed is the one
        // chosen.
        click(folders.findViewById(R.id.cv_container));
        click(saveTo.findViewById(R.id.tv_save));
        // The copy must land under the external storage root with the attachment's own name.
        assertEquals("attached text", new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "report.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void deleteMovesToTrashAfterConfirmingAndDeletesForGoodThere() throws Exception {
        deliver("Old news", 1, null);
        deliver("Keep me", 2, null);
        MainActivity main = openInbox(2);

        // Rows are newest first, so row 1 is "Old news".
        click(row(main, 1).findViewById(R.id.btn_delete));
        // Ticking this box is "don't ask again", which the second delete below relies on.
        click(dialogView(main.getSupportFragmentManager(), R.id.cb_confirm));
        click(dialogView(main.getSupportFragmentManager(), R.id.tv_ok));
        waitFor(() -> folder("Trash").getMessageCount() == 1);
        assertEquals(1, folder("INBOX").getMessageCount());
        waitFor(() -> subjects(main).equals(List.of("Keep me")));

        ViewGroup drawerFolders = main.findViewById(R.id.llFolder);
        for (int i = 0; i < drawerFolders.getChildCount(); i++) {
            // Opens each drawer row whose folder type is 5; the list must then show only the mail
            // just deleted.
            if (((EmailFolder) drawerFolders.getChildAt(i).getTag()).folderType == 5) {
                click(drawerFolders.getChildAt(i));
            }
        }
        waitFor(() -> subjects(main).equals(List.of("Old news")));
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.fl_fragment_container)).getChildCount());
        // "don't ask again" was ticked, so no dialog comes
        click(row(main, 0).findViewById(R.id.btn_delete));
        // In this folder the delete removes the mail from the server instead of moving it.
        waitFor(() -> folder("Trash").getMessageCount() == 0);
    }

    @Test
    public void spamBlacklistsTheSenderSoHisLaterMailGoesToSpam() throws Exception {
        deliver("Earlier", 1, null);
        deliver("Buy now", 2, null);
        MainActivity main = openInbox(2);

        // Row 0 is "Buy now", the newer of the two mails, dated minute 2.
        click(row(main, 0).findViewById(R.id.btn_more));
        click(dialogView(main.getSupportFragmentManager(), R.id.btn_make_spam));
        click(dialogView(main.getSupportFragmentManager(), R.id.tv_ok));
        waitFor(() -> folder("Spam").getMessageCount() == 1);

        // the blacklist holds from the spam mail's date on: a later mail goes, the earlier one stays
        deliver("Buy again", 3, null);
        pullToRefresh(main);
        waitFor(() -> folder("Spam").getMessageCount() == 2);
        // The one mail left in the inbox must be the earlier one from the same sender.
        assertEquals("Earlier", folder("INBOX").getMessages().get(0).getMimeMessage().getSubject());
        assertEquals(1, folder("INBOX").getMessageCount());
    }

    @Test
    public void downloadOfAMailGoneFromTheServerFailsWithAMessage() throws Exception {
        deliver("The report", 1, "report.txt");
        Activity detail = openRow(openInbox(1), 0);
        RecyclerView files = detail.findViewById(R.id.rv_attachments);
        waitFor(() -> files.getAdapter().getItemCount() == 1);
        // The mail is removed only after the detail screen has listed its attachment, so the
        // screen still offers a file the server no longer has.
        folder("INBOX").deleteAllMessages();
        layout(files);
        click(files.getChildAt(0));

        Activity download = next(detail);
        waitFor(() -> download.getString(R.string.m_get_file_not_success).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the button still reads "download" rather than "open".
        assertEquals(download.getString(R.string.download), ((TextView) download.findViewById(R.id.btn_download)).getText().toString());
    }

    @Test
    public void selectsTwoMailsAndMarksThemRead() throws Exception {
        deliver("First", 1, null);
        deliver("Second", 2, null);
        deliver("Third", 3, null);
        MainActivity main = openInbox(3);

        // A long click starts the action mode with row 0, the newest mail "Third", already
        // selected.
        row(main, 0).findViewById(R.id.view_main_container).performLongClick();
        // Tapping the avatar adds row 2, "First", to the selection.
        click(row(main, 2).findViewById(R.id.rl_avatar_container));
        // The action mode's title is the number of selected mails.
        assertEquals("2", main.actionMode.getTitle().toString());
        main.actionMode.getMenu().performIdentifierAction(R.id.action_read, 0);
        // The server lists in delivery order, so index 0 is "First" and index 2 is "Third", the
        // two selected rows.
        waitFor(() -> folder("INBOX").getMessages().get(0).isSet(Flags.Flag.SEEN)
                && folder("INBOX").getMessages().get(2).isSet(Flags.Flag.SEEN));
        // "Second" was not selected and must stay unread.
        assertFalse(folder("INBOX").getMessages().get(1).isSet(Flags.Flag.SEEN));
    }

    /** Signs in as SignInActivity does and opens the inbox, waiting for its first rows. */
    private MainActivity openInbox(int rows) throws Exception {
        // Blocks until the connection emits its account.
        Account account = JavaMailService.getInstance().connect(ALICE, "secret", 2).blockingFirst();
        AccountManager2.setCurrentAccount(account);
        Intent intent = new Intent().putExtra("EXTRA_START_FROM_SIGNING_IN", true);
        // setup() creates, starts and resumes the activity, so the inbox begins loading at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // rows open from Room, where they land a little after the list first shows them
        waitFor(() -> list(main).getAdapter().getItemCount() >= rows && stored() >= rows);
        return main;
    }

    /** Alice's inbox mails in Room. */
    private static int stored() {
        // Room refuses queries on the main thread, which the test runs on, so the count is taken
        // on an io thread and waited for.
        return Single.fromCallable(() -> RoomDbHelper.getInstance().database.getEmailDao().getEmailsByFolder(ALICE, "INBOX").size())
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Pulls the list down, a second after new mail came: an open IMAP folder looks for it once idle that long. */
    private static void pullToRefresh(MainActivity main) throws Exception {
        Thread.sleep(1500);
        // Runs the work posted on the main thread before the refresh is started.
        ShadowLooper.idleMainLooper();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) field(SwipeRefreshLayout.class, "mListener").get(swipe)).onRefresh();
    }

    /** Taps a row and opens the detail screen it starts. */
    private Activity openRow(MainActivity main, int position) throws Exception {
        // Tapping the row only records the activity it starts; next then builds that activity.
        click(row(main, position).findViewById(R.id.view_main_container));
        return next(main);
    }

    private Activity next(Activity activity) throws Exception {
        // peekNextStartedActivity leaves the intent in place, while getNextStartedActivity takes
        // it, so a later call sees the next one.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The activity class is read from the intent's component, so the same helper serves the
        // detail, download and save screens.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A mail from Bob to Alice, dated minutes after a fixed time, with a text file if named. */
    private void deliver(String subject, int minute, String attachment) throws Exception {
        MimeMessage message = GreenMailUtil.createTextEmail(ALICE, "bob@example.com", subject, "Body of " + subject, ServerSetupTest.SMTP);
        // Each minute adds 60,000 ms to the base, so minute 3 is 180,000 ms after it and sorts
        // newer than minute 2.
        message.setSentDate(new Date(1_700_000_000_000L + minute * 60_000L));
        if (attachment != null) {
            // Swaps the plain text for a multipart holding the same body text and a text
            // attachment under the given name.
            message.setContent(GreenMailUtil.createMultipartWithAttachment("Body of " + subject,
                    "attached text".getBytes(StandardCharsets.UTF_8), "text/plain", attachment, "file"));
        }
        // Updates the message's headers to match its new content before delivery.
        message.saveChanges();
        alice.deliver(message);
    }

    private MailFolder folder(String name) {
        // Reads GreenMail's own store, so the checks see what the app did over IMAP rather than
        // what it shows.
        return greenMail.getManagers().getImapHostManager().getFolder(alice, name);
    }

    /** The list of the folder fragment on top. */
    private static RecyclerView list(FragmentActivity activity) {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        RecyclerView list = top.getView().findViewById(R.id.recyclerView);
        // Laid out on every call, because RecyclerView creates and binds its child rows only
        // during layout.
        layout(list);
        return list;
    }

    private static View row(FragmentActivity activity, int position) {
        // Returns null for a row that is not laid out; click then fails on it with an assertion.
        return list(activity).getLayoutManager().findViewByPosition(position);
    }

    private static List<String> subjects(FragmentActivity activity) {
        RecyclerView list = list(activity);
        List<String> subjects = new ArrayList<>();
        // Only the rows now laid out are read, top first, so scrolling changes what this returns.
        for (int i = 0; i < list.getChildCount(); i++) {
            subjects.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_subject)).getText().toString());
        }
        return subjects;
    }

    private static void layout(View view) {
        // A fixed phone-sized 1080 by 1920 pixel frame gives the views room to lay out their rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** A view of the dialog fragment showing in this manager or one of its fragments. */
    private static View dialogView(FragmentManager manager, int id) {
        for (Fragment fragment : manager.getFragments()) {
            // Only a dialog fragment that has a view is searched; other fragments go on to their
            // own child managers.
            View view = fragment instanceof DialogFragment && fragment.getView() != null ? fragment.getView().findViewById(id) : null;
            // Only added fragments are searched further, since a dialog can be shown from a
            // fragment's child manager.
            if (view == null && fragment.isAdded()) {
                view = dialogView(fragment.getChildFragmentManager(), id);
            }
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static void click(View view) {
        // A missing view fails here with an assertion rather than a NullPointerException inside
        // performClick.
        assertNotNull(view);
        view.performClick();
        // Runs what the click posted to the main thread before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds, at most 20 seconds. */

    private static Field field(Class<?> type, String name) throws Exception {
        // getDeclaredField finds private fields of that class only, not inherited ones, and
        // setAccessible lets the test read them.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
