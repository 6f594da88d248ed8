/*
 * Exercises JavaMailService end to end against a GreenMail server that each test starts fresh,
 * with two users sharing one password. Mail reaches the server by plain SMTP through deliver, and
 * the engine is driven through its sign-in, paging, flag, move, search, save and send calls.
 * Results are checked both from what the engine returns and from a separate IMAP session opened by
 * serverFolder. Rx calls are read with blockingFirst or test(), while callback calls may come back
 * through the main looper, so await spins that looper until a callback fills an AtomicReference.
 * tearDown resets the engine before stopping the server.
 */
package mail.imap.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.email.mailonline.gmomail.LocalMailServer;
import com.email.mailonline.gmomail.common.DownloadCallback;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Contact;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

import javax.mail.AuthenticationFailedException;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The engine against GreenMail on 127.0.0.1, reached through the host override.
 */
@RunWith(RobolectricTestRunner.class)
public class MailEngineTest {

    private static final String ALICE = "alice@example.com";
    private static final String BOB = "bob@example.com";
    private static final String PASSWORD = "secret";

    private GreenMail greenMail;
    /**
     * A new engine for each test instead of the app's singleton, so no session carries over
     * between tests.
     */
    private JavaMailService engine;


    @Before
    public void setUp() {
        greenMail = LocalMailServer.start();
        greenMail.setUser(ALICE, ALICE, PASSWORD);
        greenMail.setUser(BOB, BOB, PASSWORD);
        engine = new JavaMailService();
    }

    @After
    public void tearDown() {
        engine.reset();
        LocalMailServer.stop(greenMail);
    }

    @Test
    public void signsInWithPasswordOrManualSettingsAndRejectsAWrongPassword() {
        // Type 2 is given no server settings, only an email and a password; the returned account
        // carries the folder names the engine settled on.
        Account account = engine.connect(ALICE, PASSWORD, 2).blockingFirst();
        assertEquals(ALICE, account.getAccountEmail());
        assertEquals("INBOX", account.getFolderNameInbox());
        assertEquals("Drafts", account.getFolderNameDraft());
        assertEquals("Spam", account.getFolderNameSpam());
        // listAnotherFolder must hold exactly five entries, so any change in the folders the
        // engine lists breaks this check.
        assertEquals(5, account.listAnotherFolder.size());
        assertTrue(engine.isSignedIn());

        // Manual settings point IMAP at port 3143 and SMTP at port 3025, GreenMail's test ports,
        // and pass false for the two flags.
        Account manual = engine.addAccount(BOB, PASSWORD, 8, "127.0.0.1", "3143", "127.0.0.1", "3025", false, false).blockingFirst();
        assertEquals("Sent", manual.getFolderNameSent());
        assertTrue(engine.isConnected().blockingFirst());

        // A wrong password arrives as an error on the stream, not as an exception thrown here, and
        // leaves the engine signed out even though it was signed in before.
        engine.connect(ALICE, "wrong", 2).test().assertError(AuthenticationFailedException.class);
        assertFalse(engine.isSignedIn());
    }

    @Test
    public void listsAFolderByPageNewestFirstWithBodyAndAttachment() throws Exception {
        // Mail i is dated i minutes after a fixed base time, so Mail 5 is the newest, and only
        // Mail 5 carries report.txt.
        for (int i = 1; i <= 5; i++) {
            deliver("carol@example.com", ALICE, "Mail " + i, i, i == 5 ? "report.txt" : null);
        }
        Account account = engine.connect(ALICE, PASSWORD, 2).blockingFirst();

        // Positions count from the newest and include both ends: 0 to 2 gives Mail 5, 4 and 3, and
        // 3 to 5 gives only Mail 2 and 1 because position 5 lies past the five mails.
        List<Email> first = engine.loadEmailPage("INBOX", 0, 2, account).blockingFirst();
        List<Email> second = engine.loadEmailPage("INBOX", 3, 5, account).blockingFirst();
        assertEquals("[Mail 5, Mail 4, Mail 3]", subjects(first));
        assertEquals("[Mail 2, Mail 1]", subjects(second));

        Email newest = first.get(0);
        assertEquals("carol@example.com", newest.fromAddress);
        assertEquals(ALICE, newest.toAddress.get(0).email);
        // Delivered mail has no SEEN flag, so it lists as unread; the second body part with an
        // attachment disposition makes it count as having an attachment.
        assertTrue(newest.isUnRead && newest.isContainAttachment);
        EmailAttachmentFile attachment = newest.attachFiles.get(0);
        assertEquals("report.txt", attachment.name);
        assertTrue(attachment.size > 0);

        // the body as EmailBodyLoader reads it: the message found by its Message-ID
        Message message = engine.openFolder("INBOX").search(new javax.mail.search.MessageIDTerm(newest.emailId))[0];
        // getTextContent must find the plain text part inside the multipart, which deliver wrote
        // as "Body of " plus the subject.
        assertTrue(EmailListBuilder.getTextContent(message).contains("Body of Mail 5"));

        AtomicReference<Object> done = new AtomicReference<>();
        // An error also fills done, with its message string, so a failure ends the wait at once
        // and then fails the equality below.
        engine.downloadAttachment(newest, attachment, new DownloadCallback<EmailAttachmentFile>() {
            @Override
            public void onPostExecute(EmailAttachmentFile result) {
                done.set(result);
            }

            @Override
            public void onError(String error) {
                done.set(error);
            }
        });
        assertEquals(attachment, await(done));
        // The attachment object gets the path of the downloaded file, whose bytes must match the
        // text deliver put in the attachment part.
        assertEquals("attached text", new String(Files.readAllBytes(new File(attachment.getPathDownloaded()).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void flagsMarksReadMovesAndSearchesOnTheServer() throws Exception {
        deliver("carol@example.com", ALICE, "From Carol", 1, null);
        deliver("dave@example.com", ALICE, "From Dave", 2, null);
        deliver("erin@example.com", ALICE, "From Erin", 3, null);
        Account account = engine.connect(ALICE, PASSWORD, 2).blockingFirst();
        List<Email> emails = engine.loadEmailPage("INBOX", 0, 10, account).blockingFirst();

        AtomicReference<Object> found = new AtomicReference<>();
        // GreenMail matches FROM against the whole address (real servers take a part of it too)
        engine.syncEmails("INBOX", "carol@example.com", true, false, false, false, false, false, account, found::set);
        // The search hands back the matching mails as a list, and only Carol's may match.
        assertEquals("[From Carol]", subjects(await(found)));

        // The page is newest first, so index 0 is From Erin, 1 From Dave and 2 From Carol.
        Email erin = emails.get(0);
        erin.isFlagged = true;
        erin.isUnRead = false;
        AtomicReference<Object> flagged = new AtomicReference<>();
        // Given no target folder, moveEmail writes the Email's changed flag fields to the server,
        // as the check of the server copy shows, and calls back with the same Email.
        engine.moveEmail(erin, flagged::set);
        assertEquals(erin, await(flagged));
        // The server keeps messages in delivery order, so index 2 is Erin's, the third delivered.
        Message onServer = serverFolder(ALICE, "INBOX").getMessages()[2];
        assertTrue(onServer.isSet(Flags.Flag.FLAGGED) && onServer.isSet(Flags.Flag.SEEN));
        assertEquals("[From Erin]", subjects(engine.loadFlaggedEmails("INBOX", account).blockingFirst()));

        // Work is created through a separate IMAP session, as another client would, before the
        // engine moves a mail into it.
        serverFolder(ALICE, "INBOX").getStore().getFolder("Work").create(Folder.HOLDS_MESSAGES);
        AtomicReference<Object> moved = new AtomicReference<>();
        engine.moveEmailToFolder(emails.get(1), "Work", "INBOX", moved::set);
        assertEquals(emails.get(1), await(moved));
        AtomicReference<Object> spammed = new AtomicReference<>();
        // The batch move takes a list and the spam folder name the account got at sign-in; only
        // its completion is awaited.
        engine.moveEmailsToFolder(Collections.singletonList(emails.get(2)), account.getFolderNameSpam(), "INBOX", spammed::set);
        await(spammed);
        assertEquals(1, serverFolder(ALICE, "Work").getMessageCount());
        assertEquals("From Carol", serverFolder(ALICE, "Spam").getMessages()[0].getSubject());
        // Dave's mail went to Work and Carol's to Spam, so of the three only Erin's stays in the
        // inbox.
        assertEquals(1, serverFolder(ALICE, "INBOX").getMessageCount());
    }

    @Test
    public void sendsWithAttachmentAndReplacesTheSavedDraft() throws Exception {
        // manual settings: the server keeps no copy of sent mail, so the engine saves one
        Account account = engine.addAccount(ALICE, PASSWORD, 8, "127.0.0.1", "3143", "127.0.0.1", "3025", false, false).blockingFirst();
        File file = File.createTempFile("notes", ".txt");
        Files.write(file.toPath(), "see attached".getBytes(StandardCharsets.UTF_8));
        EmailAttachmentFile attachment = new EmailAttachmentFile();
        attachment.name = "notes.txt";
        attachment.path = file.getPath();

        Email draft = compose("Hello Bob", null);
        AtomicReference<Object> saved = new AtomicReference<>();
        // Both callbacks write into the same reference; success is expected to pass true.
        engine.saveEmail(draft, saved::set, saved::set);
        assertEquals(true, await(saved));
        assertEquals(1, serverFolder(ALICE, account.getFolderNameDraft()).getMessageCount());

        Email mail = compose("Hello Bob", attachment);
        AtomicReference<Object> sent = new AtomicReference<>();
        // The error callback stores a marker string so a failed send ends the wait and fails the
        // check for true.
        engine.replaceEmail(mail, draft, 0, sent::set, error -> sent.set("failed"));
        assertEquals(true, await(sent));

        Message received = serverFolder(BOB, "INBOX").getMessages()[0];
        assertEquals("Hello Bob", received.getSubject());
        // Part 0 is the body and part 1 the attached file.
        MimeBodyPart part = (MimeBodyPart) ((Multipart) received.getContent()).getBodyPart(1);
        assertEquals("notes.txt", part.getFileName());
        // The draft folder is empty again because sending replaced the saved draft.
        assertEquals(0, serverFolder(ALICE, account.getFolderNameDraft()).getMessageCount());
        assertEquals(1, serverFolder(ALICE, account.getFolderNameSent()).getMessageCount());
    }

    private Email compose(String subject, EmailAttachmentFile attachment) {
        // nanoTime gives each composed mail its own id, so the draft and the mail sent later count
        // as different Emails.
        Email email = new Email(String.valueOf(System.nanoTime()));
        email.toAddress = new ArrayList<>(Collections.singletonList(new Contact(BOB)));
        email.subject = subject;
        email.body = "<p>Hi Bob</p>";
        if (attachment != null) {
            email.attachFiles = new ArrayList<>(Collections.singletonList(attachment));
        }
        return email;
    }

    /** A plain mail, or one with a text attachment, dated minutes after a fixed time. */
    private static void deliver(String from, String to, String subject, int minute, String attachmentName) throws Exception {
        Properties props = new Properties();
        // Sending through GreenMail's SMTP test port stores the mail in the recipient's server
        // inbox.
        props.put("mail.smtp.host", "127.0.0.1");
        props.put("mail.smtp.port", String.valueOf(ServerSetupTest.SMTP.getPort()));
        MimeMessage message = new MimeMessage(Session.getInstance(props));
        message.setFrom(new InternetAddress(from));
        message.setRecipient(Message.RecipientType.TO, new InternetAddress(to));
        message.setSubject(subject);
        // Base time plus the given minutes: for minute 3 the date is 1_700_000_180_000
        // milliseconds.
        message.setSentDate(new Date(1_700_000_000_000L + minute * 60_000L));
        MimeMultipart content = new MimeMultipart();
        MimeBodyPart text = new MimeBodyPart();
        text.setText("Body of " + subject);
        content.addBodyPart(text);
        if (attachmentName != null) {
            MimeBodyPart file = new MimeBodyPart();
            file.setText("attached text");
            file.setFileName(attachmentName);
            file.setDisposition(MimeBodyPart.ATTACHMENT);
            content.addBodyPart(file);
        }
        message.setContent(content);
        Transport.send(message);
    }

    /** The folder as another client sees it on the server. */
    private static Folder serverFolder(String user, String name) throws Exception {
        Properties props = new Properties();
        // A session separate from the engine's, so checks see the server's state and not the
        // engine's.
        Store store = Session.getInstance(props).getStore("imap");
        store.connect("127.0.0.1", ServerSetupTest.IMAP.getPort(), user, PASSWORD);
        Folder folder = store.getFolder(name);
        // Opened read-only, so reading messages for checks sets no SEEN flag.
        folder.open(Folder.READ_ONLY);
        return folder;
    }

    /** Runs the main looper until a callback has set the reference, at most 20 seconds. */
    @SuppressWarnings("unchecked")
    private static <T> T await(AtomicReference<Object> result) throws InterruptedException {
        // A limit of twenty seconds in all; the 20 ms sleep gives other threads time between
        // idles.
        long end = System.currentTimeMillis() + 20_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // On timeout this fails the test instead of returning null.
        assertNotNull("no callback", result.get());
        return (T) result.get();
    }

    private static String subjects(Object emails) {
        List<String> subjects = new ArrayList<>();
        // Unchecked cast: callers pass a loaded page or what a callback set, which must be a List
        // of Email.
        for (Email email : (List<Email>) emails) {
            subjects.add(email.subject);
        }
        return subjects.toString();
    }
}
