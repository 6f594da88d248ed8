/*
 * Runs each compose path under Robolectric against a local GreenMail server, with ALICE signed in
 * and BOB registered but never signed in, and checks results by reading the users' folders
 * straight from GreenMail's store. Tests build the starting screen, fill it through the to and
 * attach helpers, tap with click and poll with await, which keeps the main looper running for up
 * to 10 seconds while sends and loads finish. deliverToAlice seeds an incoming multipart mail and
 * stores it in Room, so the reply, forward and download paths find it. The greenMail field is
 * shared by the mailbox readers and the seeding helper.
 */
package com.email.mailonline.gmomail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.common.DownloadCallback;
import com.email.mailonline.gmomail.data.entity.Contact;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.entity.EmailFolder;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;
import com.email.mailonline.gmomail.userinterface.compose.ComposeDraftActivity;
import com.email.mailonline.gmomail.userinterface.compose.ComposeMailActivity;
import com.email.mailonline.gmomail.userinterface.compose.ComposeToSpecificContactActivity;
import com.email.mailonline.gmomail.userinterface.compose.ComposoOtherCaseActivity;
import com.email.mailonline.gmomail.userinterface.compose.FilesMangerActivity;
import com.email.mailonline.gmomail.userinterface.compose.ForwardActivity;
import com.email.mailonline.gmomail.userinterface.compose.ReplyAllActivity;
import com.email.mailonline.gmomail.userinterface.compose.customview.ReceptionInputView;
import com.email.mailonline.gmomail.userinterface.detail.DetailContactActivity;
import com.email.mailonline.gmomail.userinterface.main.MainActivity;
import com.icegreen.greenmail.store.StoredMessage;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import jakarta.mail.Message;
import jakarta.activation.DataHandler;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import mail.imap.sync.EmailBodyLoader;
import mail.imap.sync.JavaMailService;
import mail.model.MailModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Composing, replying, forwarding and drafts, through the compose screens against GreenMail.
 */
@RunWith(RobolectricTestRunner.class)
public class ComposeJobsTest {

    private static final String ALICE = "alice@example.com";
    private static final String BOB = "bob@example.com";
    private GreenMail greenMail;


    @Before
    public void signIn() {
        greenMail = LocalMailServer.start();
        greenMail.setUser(ALICE, ALICE, "secret");
        greenMail.setUser(BOB, BOB, "secret");
        // Only ALICE becomes the current account; every test sends as ALICE.
        AccountManager2.setCurrentAccount(JavaMailService.getInstance().connect(ALICE, "secret", 2).blockingFirst());
    }

    @After
    public void tearDown() throws Exception {
        // what a new app process starts without: the body loader's queue and the open database
        EmailBodyLoader.cancelProcess();
        JavaMailService.getInstance().reset();
        LocalMailServer.stop(greenMail);
        TestApp.closeDatabase();
    }

    @Test
    public void composesAndSendsANewMailFromTheMainScreensButton() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.fab_compose_mail));
        // The FAB starts ComposeMailActivity; the test consumes that intent and builds the screen
        // from it.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ComposeMailActivity.class.getName(), next.getComponent().getClassName());
        ComposeMailActivity compose = Robolectric.buildActivity(ComposeMailActivity.class, next).setup().get();
        to(compose, BOB);
        compose.edtSubject.setText("Lunch");
        compose.edtComposeMail.setText("At noon?");
        click(compose.ivSendMail);

        // await polls BOB's server inbox for up to 10 seconds before the finishing check.
        await(() -> inbox(BOB).length == 1);
        assertEquals("Lunch", inbox(BOB)[0].getSubject());
        assertTrue(compose.isFinishing());
    }

    @Test
    public void sendingAsksForARecipientThenConfirmsAnEmptySubject() throws Exception {
        ComposeMailActivity compose = Robolectric.buildActivity(ComposeMailActivity.class).setup().get();
        compose.edtComposeMail.setText("No subject");
        click(compose.ivSendMail);
        // Without a recipient the send stops at an alert asking for one; its positive button
        // closes it.
        assertEquals(compose.getString(R.string.m_empty_to_address_recipient), Shadows.shadowOf(compose.alertDialog).getMessage());
        click(compose.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE));

        to(compose, BOB);
        click(compose.ivSendMail);
        // With a recipient but no subject a second alert asks for confirmation, and nothing
        // reaches the server until its positive button is tapped.
        assertEquals(compose.getString(R.string.msg_empty_subject_mail), Shadows.shadowOf(compose.alertDialog).getMessage());
        assertEquals(0, inbox(BOB).length);
        click(compose.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> inbox(BOB).length == 1);
    }

    @Test
    public void attachesAFileFromTheFileManager() throws Exception {
        File file = File.createTempFile("minutes", ".txt");
        Files.write(file.toPath(), "minutes of the meeting".getBytes(StandardCharsets.UTF_8));
        ComposeMailActivity compose = Robolectric.buildActivity(ComposeMailActivity.class).setup().get();
        to(compose, BOB);
        compose.edtSubject.setText("Minutes");
        compose.edtComposeMail.setText("Attached.");
        // pickFiles answers the file picker's request with the files under files_select; the
        // returned intent shows which screen was asked.
        assertEquals(FilesMangerActivity.class.getName(), pickFiles(compose, file).getComponent().getClassName());
        click(compose.ivSendMail);

        await(() -> inbox(BOB).length == 1);
        // Part 0 of the multipart is the text and part 1 the attachment, named after the picked
        // temp file.
        assertEquals(file.getName(), ((MimeMultipart) inbox(BOB)[0].getContent()).getBodyPart(1).getFileName());
    }

    @Test
    public void copiesWhatAnotherAppPicksUnlessItsNameLeavesTheCopyFolder() throws Exception {
        ComposeMailActivity compose = Robolectric.buildActivity(ComposeMailActivity.class).setup().get();
        Uri notes = Uri.parse("content://com.example.docs/document/notes.txt");
        // %2F is an encoded slash, so this URI's last path segment reads ../escaping.txt, a name
        // pointing one folder above the copy folder.
        Uri escaping = Uri.parse("content://com.example.docs/document/..%2Fescaping.txt");
        // ShadowContentResolver serves these bytes when either URI is opened, so the compose
        // screen can read them without a real provider.
        Shadows.shadowOf(compose.getContentResolver()).registerInputStream(notes, new ByteArrayInputStream(new byte[]{1}));
        Shadows.shadowOf(compose.getContentResolver()).registerInputStream(escaping, new ByteArrayInputStream(new byte[]{2}));
        Intent chooser = attach(compose, R.id.btn_another_app, new Intent().setData(notes));
        // The other-app source starts a chooser that wraps an ACTION_GET_CONTENT intent in
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        attach(compose, R.id.btn_another_app, new Intent().setData(escaping));

        File copies = new File(Environment.getExternalStorageDirectory(), "EmailClient/ChooseFile");
        // Only notes.txt was copied and attached, under EmailClient/ChooseFile on external
        // storage, and no escaping.txt appeared in its parent folder.
        assertEquals(1, compose.attachFiles.size());
        assertEquals(new File(copies, "notes.txt").getPath(), compose.attachFiles.get(0).path);
        assertFalse(new File(copies.getParentFile(), "escaping.txt").exists());
    }

    @Test
    public void anAttachmentPastTheAccountsSizeLimitIsRefusedWhenAdded() throws Exception {
        File first = File.createTempFile("video", ".mp4");
        File second = File.createTempFile("video", ".mp4");
        try (RandomAccessFile one = new RandomAccessFile(first, "rw"); RandomAccessFile two = new RandomAccessFile(second, "rw")) {
            // 20L << 20 is 20 × 1,048,576 = 20,971,520 bytes per file, set by length alone so no
            // data is written.
            one.setLength(20L << 20);
            two.setLength(20L << 20);
        }
        ComposeMailActivity compose = Robolectric.buildActivity(ComposeMailActivity.class).setup().get();
        pickFiles(compose, first, second);
        // 40 MB against the 34 MB of this account type
        assertEquals(compose.getString(R.string.m_over_size_attach_files) + " 34 MB", ShadowToast.getTextOfLatestToast());
        // The first file, at 20 MB, fits and stays; with the second the total would be 40 MB, so
        // it is refused and only the first path remains.
        assertEquals(Collections.singletonList(first.getPath()), compose.attachFiles.stream().map(file -> file.path).collect(Collectors.toList()));
    }

    @Test
    public void repliesToAllAndForwardsTheAttachment() throws Exception {
        // The seeded mail comes from a third sender, goes to ALICE and one other recipient, and
        // carries report.txt.
        Email original = deliverToAlice("Plans", "report.txt");

        ComposeMailActivity reply = open(ReplyAllActivity.class, original);
        // Reply all puts the original sender in To and the other recipient in Cc, and leaves ALICE
        // herself out.
        assertEquals("[carol@example.com]", recipients(reply, R.id.item_to));
        assertEquals("[dave@example.com]", recipients(reply, R.id.item_cc));
        assertEquals("Re: Plans", reply.edtSubject.getText().toString());
        reply.edtComposeMail.setText("Count me in");
        click(reply.ivSendMail);
        await(() -> inbox("dave@example.com").length == 2); // Carol's mail and the reply
        assertEquals("Re: Plans", inbox("carol@example.com")[0].getSubject());

        // The same stored original opens in the forward screen, with the subject prefixed by Fwd.
        ComposeMailActivity forward = open(ForwardActivity.class, original);
        assertEquals("Fwd: Plans", forward.edtSubject.getText().toString());
        to(forward, BOB);
        click(forward.ivSendMail);
        await(() -> inbox(BOB).length == 1);
        MimeMultipart content = (MimeMultipart) inbox(BOB)[0].getContent();
        // The forwarded mail carries the original's attachment as its second body part.
        assertEquals("report.txt", content.getBodyPart(1).getFileName());
    }

    @Test
    public void savesADraftThenOpensItFromTheDraftsListAndSendsIt() throws Exception {
        ComposeMailActivity draft = saveDraftAndOpenItFromTheList();
        assertEquals("[bob@example.com]", recipients(draft, R.id.item_to));
        assertEquals("First item", draft.edtComposeMail.getText().toString().trim());
        click(draft.ivSendMail);
        // Sending an opened draft both delivers it to BOB and removes it from ALICE's Drafts
        // folder on the server.
        await(() -> mailbox(BOB, "INBOX").length == 1 && mailbox(ALICE, "Drafts").length == 0);
        assertEquals("Agenda", mailbox(BOB, "INBOX")[0].getSubject());
    }

    @Test
    public void anUpdatedDraftReplacesTheOneOnTheServer() throws Exception {
        ComposeMailActivity draft = saveDraftAndOpenItFromTheList();
        draft.edtSubject.setText("Agenda, second version");
        draft.edtComposeMail.setText("Second item");
        // Back on an edited draft brings up a save prompt; its positive button saves.
        draft.onBackPressed();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The poll needs exactly one draft whose body has the new text, so the update must replace
        // the old draft rather than add a second one.
        await(() -> mailbox(ALICE, "Drafts").length == 1 && GreenMailUtil.getBody(mailbox(ALICE, "Drafts")[0]).contains("Second item"));
        assertEquals("Agenda, second version", mailbox(ALICE, "Drafts")[0].getSubject());
        // Reopening the updated draft from the list loads the new body.
        assertEquals("Second item", openDraft("Agenda, second version").edtComposeMail.getText().toString().trim());
    }

    /** A draft to Bob saved from the compose screen, then opened from the drafts list. */
    private ComposeMailActivity saveDraftAndOpenItFromTheList() throws Exception {
        ComposeMailActivity compose = Robolectric.buildActivity(ComposeMailActivity.class).setup().get();
        to(compose, BOB);
        compose.edtSubject.setText("Agenda");
        compose.edtComposeMail.setText("First item");
        compose.onBackPressed();
        // The back press opens a save prompt; confirming it stores the draft in ALICE's Drafts
        // folder and finishes the screen.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> mailbox(ALICE, "Drafts").length == 1);
        assertTrue(compose.isFinishing());
        return openDraft("Agenda");
    }

    /** Opens the drafts list of the main screen and, once a row shows the subject and text, that draft. */
    private static ComposeMailActivity openDraft(String subject) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer's folder entries carry their EmailFolder as the view tag; the entry with
        // folderType 3 is tapped.
        click(find(main.getWindow().getDecorView(), v -> v.getTag() instanceof EmailFolder && ((EmailFolder) v.getTag()).folderType == 3));
        // The folder list's fragment is the one in fl_fragment_container, and its RecyclerView
        // holds the rows.
        View drafts = main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container).getView();
        RecyclerView list = (RecyclerView) find(drafts, v -> v instanceof RecyclerView);
        // A row matches only when its preview text is non-empty as well as its subject matching,
        // so the draft's body has loaded before the row is tapped.
        Predicate<View> row = v -> v.getId() == R.id.view_main_container && ((TextView) v.findViewById(R.id.tv_short_mail_content)).length() > 0
                && ((TextView) v.findViewById(R.id.tv_subject)).getText().toString().equals(subject);
        await(() -> find(list, row) != null);
        click(find(list, row));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        // The tapped row starts ComposeDraftActivity, which fills the subject only once the draft
        // has loaded, hence the wait below.
        ComposeMailActivity draft = Robolectric.buildActivity(ComposeDraftActivity.class, next).setup().get();
        await(() -> draft.edtSubject.length() > 0);
        return draft;
    }

    @Test
    public void sendsToMyselfFromTheShortcutAndComposesToAContact() throws Exception {
        Account me = AccountManager2.getCurrentAccount();
        // The changed account is stored back through setCurrentAccount before MainActivity is
        // built, and the dynamic shortcuts are read after that build.
        me.setFullName("Alice Liddell");
        AccountManager2.setCurrentAccount(me);
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent myself = null;
        // The loop keeps the intent of the shortcut with id composeMyself; if there is none,
        // myself stays null and the screen is built without an intent.
        for (ShortcutInfo shortcut : RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            myself = "composeMyself".equals(shortcut.getId()) ? shortcut.getIntent() : myself;
        }
        ComposeMailActivity compose = Robolectric.buildActivity(ComposoOtherCaseActivity.class, myself).setup().get();
        // The compose-to-myself shortcut fills To with ALICE's own address.
        assertEquals("[alice@example.com]", recipients(compose, R.id.item_to));
        compose.edtSubject.setText("Note to self");
        compose.edtComposeMail.setText("Buy milk");
        click(compose.ivSendMail);
        await(() -> inbox(ALICE).length == 1);

        // A contact card opened with a name and an address; tapping the address starts
        // ComposeToSpecificContactActivity with that contact in To.
        Intent card = new Intent(RuntimeEnvironment.getApplication(), DetailContactActivity.class)
                .putExtra("BUNDLE_KEY_CONTACT_NAME", "Bob").putExtra("BUNDLE_KEY_CONTACT_EMAIL", BOB);
        DetailContactActivity contact = Robolectric.buildActivity(DetailContactActivity.class, card).setup().get();
        click(contact.findViewById(R.id.tv_address_mail));
        Intent next = Shadows.shadowOf(contact).getNextStartedActivity();
        ComposeMailActivity toBob = Robolectric.buildActivity(ComposeToSpecificContactActivity.class, next).setup().get();
        assertEquals("[bob@example.com]", recipients(toBob, R.id.item_to));
    }

    @Test
    public void sendsWhatAnotherAppSharesAndOpensMailtoLinks() throws Exception {
        // One file lies on external storage and one in the app's private files folder; both are
        // offered in the same share.
        File photo = new File(Environment.getExternalStorageDirectory(), "beach.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        File secret = new File(RuntimeEnvironment.getApplication().getFilesDir(), "token.txt");
        Files.write(secret.toPath(), new byte[]{4});
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg")
                .putExtra(Intent.EXTRA_EMAIL, new String[]{BOB}).putExtra(Intent.EXTRA_SUBJECT, "Holiday")
                .putExtra(Intent.EXTRA_TEXT, "Look at this")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(Uri.fromFile(photo), Uri.fromFile(secret))));
        // host picks the activity the manifest assigns to the share's action and type, as the
        // system would.
        ComposeMailActivity compose = Robolectric.buildActivity(host(share), share).setup().get();
        assertEquals("Look at this", compose.edtComposeMail.getText().toString());
        // Only one of the two streams is attached, and the delivered attachment below is
        // beach.jpg, so the private file is not among them.
        assertEquals(1, compose.attachFiles.size());
        click(compose.ivSendMail);
        await(() -> inbox(BOB).length == 1);
        assertEquals("Holiday", inbox(BOB)[0].getSubject());
        assertEquals("beach.jpg", ((MimeMultipart) inbox(BOB)[0].getContent()).getBodyPart(1).getFileName());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:dave@example.com"));
        ComposeMailActivity mailto = Robolectric.buildActivity(host(link), link).setup().get();
        assertEquals("[dave@example.com]", recipients(mailto, R.id.item_to));
        Intent withSubject = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:erin@example.com?subject=Hi"));
        // A query after the address does not end up in To; only the address does.
        assertEquals("[erin@example.com]", recipients(Robolectric.buildActivity(host(withSubject), withSubject).setup().get(), R.id.item_to));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void forwardsADownloadedPhotoAtTheSizeChosenForIt() throws Exception {
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // 400 × 400 = 160,000 random pixels from seed 1, the same on each run; noise compresses
        // poorly, so the quality-100 JPEG is large.
        Bitmap.createBitmap(new Random(1).ints(400 * 400).toArray(), 400, 400, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, 100, photo);
        Email original = deliverToAlice("Beach", "beach.jpg", photo.toByteArray());
        AtomicBoolean downloaded = new AtomicBoolean();
        // The attachment is downloaded through MailModel before forwarding; onSuccess sets the
        // flag that the next await polls.
        MailModel.downloadAttachment(original, original.attachFiles.get(0), new DownloadCallback<EmailAttachmentFile>() {
            @Override
            public void onSuccess(Object result) {
                downloaded.set(true);
            }
        });
        await(downloaded::get);

        ComposeMailActivity forward = open(ForwardActivity.class, original);
        to(forward, BOB);
        click(forward.ivSendMail);
        // Sending the photo shows a MaterialDialog of sizes, whose rows live in a RecyclerView.
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // the first row: small size
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        await(() -> inbox(BOB).length == 1);
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        ((MimeMultipart) inbox(BOB)[0].getContent()).getBodyPart(1).getDataHandler().writeTo(sent);
        // The sent photo must be non-empty and under a quarter of the original's bytes, for
        // example under 25,000 bytes if the original were 100,000.
        assertTrue(sent.size() > 0 && sent.size() < photo.size() / 4);
    }

    /** Attach, a source in the sheet, and the answer of the screen that source opens. */
    private static Intent attach(ComposeMailActivity compose, int source, Intent answer) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(compose.findViewById(R.id.btn_attachment));
        // The attach sheet is the first fragment on the compose screen's fragment manager.
        DialogFragment sheet = (DialogFragment) compose.getSupportFragmentManager().getFragments().get(0);
        click(sheet.getDialog().findViewById(source));
        // The source's picker is started for a result; the answer goes back to the compose screen
        // as RESULT_OK.
        Intent picker = Shadows.shadowOf(compose).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(compose).receiveResult(picker, Activity.RESULT_OK, answer);
        return picker;
    }

    private static Intent pickFiles(ComposeMailActivity compose, File... files) {
        return attach(compose, R.id.btn_file, new Intent().putExtra("files_select", new ArrayList<>(Arrays.asList(files))));
    }

    /** The activity the system picks for the intent from the manifest. */
    @SuppressWarnings("unchecked")
    private static Class<? extends ComposeMailActivity> host(Intent intent) throws ClassNotFoundException {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // The resolved activity's class name is loaded and cast, unchecked, to a compose screen.
        return (Class<? extends ComposeMailActivity>) Class.forName(info.activityInfo.name);
    }

    /** Carol's mail to Alice and Dave, as the mail list stores it in Room. */
    private Email deliverToAlice(String subject, String attachmentName) throws Exception {
        return deliverToAlice(subject, attachmentName, "attached text".getBytes(StandardCharsets.UTF_8));
    }

    private Email deliverToAlice(String subject, String attachmentName, byte[] attachment) throws Exception {
        // The message uses the GreenMail SMTP server's session and is delivered with
        // GreenMailUtil, so it lands in ALICE's inbox on the server.
        MimeMessage message = new MimeMessage(greenMail.getSmtp().createSession());
        message.setFrom("carol@example.com");
        message.setRecipients(Message.RecipientType.TO, ALICE + ", dave@example.com");
        message.setSubject(subject);
        // Two parts: the text first, then the bytes marked as an attachment under the given name.
        MimeMultipart content = new MimeMultipart();
        MimeBodyPart text = new MimeBodyPart();
        text.setText("Body of " + subject);
        content.addBodyPart(text);
        MimeBodyPart file = new MimeBodyPart();
        file.setDataHandler(new DataHandler(new ByteArrayDataSource(attachment, "application/octet-stream")));
        file.setFileName(attachmentName);
        file.setDisposition(MimeBodyPart.ATTACHMENT);
        content.addBodyPart(file);
        message.setContent(content);
        GreenMailUtil.sendMimeMessage(message);
        // The inbox is loaded through JavaMailService for the current account and inserted into
        // Room on the io scheduler; with a fresh server the first email is the one just sent.
        List<Email> emails = JavaMailService.getInstance().loadEmails("INBOX", 0, 14, AccountManager2.getCurrentAccount()).blockingFirst();
        Completable.fromAction(() -> RoomDbHelper.getInstance().database.getEmailDao().insertEmails(emails))
                .subscribeOn(Schedulers.io()).blockingAwait();
        return emails.get(0);
    }

    /** The compose screen as the detail FABs open it, once the original has loaded from Room. */
    private static ComposeMailActivity open(Class<? extends ComposeMailActivity> screen, Email original) throws InterruptedException {
        // The screen finds the original by its id and folder name from these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("BUNDLE_KEY_EMAIL_ID", original.emailId).putExtra("BUNDLE_KEY_FOLDER_NAME", original.folderName);
        ComposeMailActivity compose = Robolectric.buildActivity(screen, intent).setup().get();
        await(() -> compose.edtSubject.length() > 0);
        return compose;
    }

    private static String recipients(ComposeMailActivity compose, int field) {
        List<String> emails = new ArrayList<>();
        // Reads the recipient chips of that field and renders their addresses in list form, such
        // as [a, b].
        for (Contact contact : ((ReceptionInputView) compose.findViewById(field)).getListContact()) {
            emails.add(contact.email);
        }
        return emails.toString();
    }

    private MimeMessage[] inbox(String user) {
        return mailbox(user, "INBOX");
    }

    /** The messages in the user's folder on the server. */
    private MimeMessage[] mailbox(String user, String folder) {
        List<MimeMessage> messages = new ArrayList<>();
        // Any failure in the lookup gives an empty array, so await keeps polling rather than
        // throwing.
        try {
            GreenMailUser owner = greenMail.getUserManager().getUserByEmail(user);
            // Reads GreenMail's IMAP host store directly, not over IMAP, so no session or login is
            // involved.
            for (StoredMessage stored : greenMail.getManagers().getImapHostManager().getFolder(owner, folder).getMessages()) {
                messages.add(stored.getMimeMessage());
            }
        } catch (Exception noMailboxYet) {
            // no mail has reached the user
        }
        return messages.toArray(new MimeMessage[0]);
    }

    /** Runs the main looper until done, at most 10 seconds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Each round runs all due main-looper tasks and sleeps 20 ms so background work can post
        // its results.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // done is checked once more, so a condition met on the last round passes and a timeout
        // fails with this message.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The first view under root, root included, that matches. */
    private static View find(View root, Predicate<View> matches) {
        // Pre-order depth-first: the root is tested before its children, and the first child
        // subtree holding a match wins.
        if (matches.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), matches);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A tap, then the main looper runs what it posted (ButterKnife's debounce is lifted from there). */
    private static void click(View view) {
        view.performClick();
        // Idling right after the tap runs the work the click posted before the test looks at the
        // result.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the address in To, then moves on to the subject. */
    private static void to(ComposeMailActivity compose, String address) {
        EditText field = compose.findViewById(R.id.item_to).findViewById(R.id.token_complete_view);
        field.requestFocus();
        // The address is appended to whatever the field already holds.
        field.append(address);
        compose.edtSubject.requestFocus();
    }
}
