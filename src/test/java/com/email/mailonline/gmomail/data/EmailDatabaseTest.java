/*
 * Checks the app's Room database end to end: the schema version, the migration from a hand-built
 * version 1 file, mail and account round trips through the DAOs, and recent searches and local
 * search through RoomDbHelper. Direct DAO calls go through onWorker onto a single worker thread
 * and block for their result. LiveData from the DAOs or the helper goes through await, which
 * observes it and idles the main looper until a value arrives. email and emailRow build mails and
 * raw rows with fixed defaults, and ids reduces a result list to its ids so lists compare
 * compactly. tearDown closes the database and clears both singletons, so each test opens the
 * database anew.
 */
package com.email.mailonline.gmomail.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import app.util.StringUtils;

import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;
import com.email.mailonline.gmomail.data.entity.EmailFolder;
import com.email.mailonline.gmomail.data.entity.RecentSearch;
import com.email.mailonline.gmomail.data.local.EmailDao;
import com.email.mailonline.gmomail.data.local.EmailDatabase;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's own EmailDatabase and RoomDbHelper on Robolectric. Room refuses queries on the
 * main thread, so direct DAO calls run on a worker and LiveData results are awaited by idling the
 * main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailDatabaseTest {
    /**
     * Two accounts, so queries can be shown to leave out rows of the account they were not asked
     * for.
     */
    private static final String ME = "me@example.com";
    private static final String OTHER = "other@example.com";
    /**
     * A single thread for all direct DAO calls; tearDown shuts it down.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() throws Exception {
        // Reads the singleton by reflection; it is null if the test never opened the database.
        EmailDatabase db = (EmailDatabase) staticField(EmailDatabase.class, "instance").get(null);
        if (db != null) {
            db.close();
        }
        staticField(EmailDatabase.class, "instance").set(null, null);
        // Both singletons are cleared, so the next getInstance builds new ones instead of
        // returning the closed database or a helper tied to it.
        staticField(RoomDbHelper.class, "instance").set(null, null);
        worker.shutdown();
    }

    @Test
    public void freshDatabaseIsVersion4() throws Exception {
        // Opening the database on the worker, not the main thread, is what makes Room create or
        // migrate the file.
        int version = onWorker(() -> EmailDatabase.getInstance().getOpenHelper().getReadableDatabase().getVersion());
        assertEquals(4, version);
    }

    @Test
    public void version1DatabaseMigratesTo4KeepingRows() throws Exception {
        Context context = MyApplication.getContext();
        // Builds the version 1 file with a plain SQLiteOpenHelper named email.db; the test
        // exercises the migration only if that is the file EmailDatabase opens.
        SQLiteOpenHelper v1 = new SQLiteOpenHelper(context, "email.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE `Account` (`accountEmail` TEXT NOT NULL, `accountType` INTEGER NOT NULL, `signedInTime` INTEGER NOT NULL, `fullName` TEXT, `firstName` TEXT, `lastName` TEXT, `thumbnailUrl` TEXT, `password` TEXT, `signature` TEXT, `folderNameInbox` TEXT, `folderNameSent` TEXT, `folderNameDraft` TEXT, `folderNameSpam` TEXT, `folderNameTrash` TEXT, `listAnotherFolder` TEXT, PRIMARY KEY(`accountEmail`))");
                db.execSQL("CREATE TABLE `Email` (`emailId` TEXT NOT NULL, `isUnRead` INTEGER NOT NULL, `isFlagged` INTEGER NOT NULL, `isContainAttachment` INTEGER NOT NULL, `dateLong` INTEGER NOT NULL, `snippet` TEXT, `subject` TEXT, `accountEmail` TEXT, `body` TEXT, `date` TEXT, `fromAddress` TEXT, `fromName` TEXT, `folderName` TEXT NOT NULL, `type` INTEGER NOT NULL, `toAddress` TEXT, `ccAddress` TEXT, `bccAddress` TEXT, `attachFiles` TEXT, `emailServerId` TEXT, `syncWithServerState` INTEGER NOT NULL, PRIMARY KEY(`emailId`, `folderName`))");
                db.execSQL("CREATE TABLE `Contact` (`email` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`email`))");
                db.execSQL("CREATE TABLE `BlackContact` (`primaryKey` TEXT NOT NULL, `blackEmail` TEXT, `accountEmail` TEXT, `dateLong` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))");
                db.execSQL("CREATE TABLE `EmailDelete` (`emailDeleteID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `emailId` TEXT, `accountEmail` TEXT, `apiFolder` TEXT, `deleteTime` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE `EmailAction` (`emailActionID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `emailId` TEXT NOT NULL, `action` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isFlagged` INTEGER NOT NULL, `fromFolder` TEXT, `toFolder` TEXT, `createTime` INTEGER NOT NULL, `accountEmail` TEXT)");
                db.execSQL("CREATE TABLE `Signature` (`accountEmail` TEXT NOT NULL, `signature` TEXT, PRIMARY KEY(`accountEmail`))");
            }

            // Never runs, because this helper only ever opens the file at version 1.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        SQLiteDatabase old = v1.getWritableDatabase();
        ContentValues account = new ContentValues();
        account.put("accountEmail", ME);
        account.put("accountType", 8);
        account.put("signedInTime", 5L);
        account.put("signature", "Regards");
        // These rows are written before the upgrade, so the assertions below show the migration
        // kept them.
        old.insert("Account", null, account);
        old.insert("Email", null, emailRow("m1", "INBOX", "Old subject"));
        // Closes the raw helper before Room opens the same file.
        v1.close();

        EmailDatabase db = EmailDatabase.getInstance();
        // The first DAO call on the worker opens the database and runs the migrations from 1 to 4.
        Account migrated = onWorker(() -> db.getAccountDao().getAccountByEmail(ME));
        Email mail = onWorker(() -> db.getEmailDao().getEmail("m1", "INBOX"));

        assertEquals(4, (int) onWorker(() -> db.getOpenHelper().getReadableDatabase().getVersion()));
        assertEquals("Regards", migrated.getSignature());
        assertEquals(8, migrated.getAccountType());
        // Columns added after version 1 come back as the migration left them: 1 for isStartTls, 0
        // for isImap and null for subjectRemoveAccent.
        assertEquals(1, migrated.isStartTls);
        assertEquals(0, migrated.isImap);
        assertEquals("Old subject", mail.subject);
        assertEquals(null, mail.subjectRemoveAccent);
    }

    @Test
    public void mailsComeBackPerFilterForOneAccountAndFolder() throws Exception {
        EmailDao dao = EmailDatabase.getInstance().getEmailDao();
        Email plain = email("a", ME, "INBOX", "Plain", "x@example.com");
        Email unread = email("b", ME, "INBOX", "Unread", "x@example.com");
        unread.isUnRead = true;
        Email flagged = email("c", ME, "INBOX", "Flagged", "x@example.com");
        flagged.isFlagged = true;
        Email attached = email("d", ME, "INBOX", "Attached", "x@example.com");
        attached.isContainAttachment = true;
        EmailAttachmentFile file = new EmailAttachmentFile();
        file.name = "report.pdf";
        file.size = 1200;
        attached.attachFiles = new ArrayList<>(Arrays.asList(file));
        // The other-account and other-folder mails have every flag set, so they would appear in
        // every list below if a query ignored the account or the folder.
        Email otherAccount = email("e", OTHER, "INBOX", "Other account", "x@example.com");
        otherAccount.isUnRead = otherAccount.isFlagged = otherAccount.isContainAttachment = true;
        Email otherFolder = email("f", ME, "Archive", "Other folder", "x@example.com");
        otherFolder.isUnRead = otherFolder.isFlagged = otherFolder.isContainAttachment = true;
        onWorker(() -> dao.insertEmails(Arrays.asList(plain, unread, flagged, attached, otherAccount, otherFolder)));

        // The folder query returns all four mails of this account and folder, in the order a, b,
        // c, d. Each later query returns just one: the unread mail, the flagged mail, then the
        // mail with attachments.
        assertEquals(Arrays.asList("a", "b", "c", "d"), ids(await(dao.getLiveEmailsByFolder(ME, "INBOX"))));
        assertEquals(Arrays.asList("b"), ids(await(dao.getLiveEmails(ME, "INBOX"))));
        assertEquals(Arrays.asList("c"), ids(await(dao.getLiveFlaggedEmails(ME, "INBOX"))));
        assertEquals(Arrays.asList("d"), ids(await(dao.getLiveEmailsByAccount(ME, "INBOX"))));
        Email stored = onWorker(() -> dao.getEmail("d", "INBOX"));
        // The attachment list survives the trip through its column, with name and size intact.
        assertEquals("report.pdf", stored.attachFiles.get(0).getName());
        assertEquals(1200, stored.attachFiles.get(0).getSize());
    }

    @Test
    public void accountWithFoldersAndSignatureRoundTrips() throws Exception {
        Account account = new Account();
        account.setAccountEmail(ME);
        account.setAccountType(8);
        account.setSignature("Sent from my phone");
        account.setFolderNameInbox("INBOX");
        // The folders are stored inside the account row and must come back in order, each with its
        // api name and type.
        account.listAnotherFolder = new ArrayList<>(Arrays.asList(
                new EmailFolder("Inbox", null, "INBOX", null, null, 1),
                new EmailFolder("Spam", null, "Junk", null, null, 4)));
        EmailDatabase db = EmailDatabase.getInstance();
        onWorker(() -> db.getAccountDao().insert(account));

        Account read = onWorker(() -> db.getAccountDao().getAccountByEmail(ME));
        assertEquals("Sent from my phone", read.getSignature());
        assertEquals(2, read.listAnotherFolder.size());
        assertEquals("Junk", read.listAnotherFolder.get(1).apiName);
        assertEquals(4, read.listAnotherFolder.get(1).folderType);
        // RoomDbHelper's LiveData lookup finds the same row.
        assertEquals(ME, await(RoomDbHelper.getInstance().getAccount(ME)).getAccountEmail());
    }

    @Test
    public void recentSearchesAreSavedReplacedAndDeleted() throws Exception {
        RoomDbHelper helper = RoomDbHelper.getInstance();
        // saveRecentSearch returns at once and stores in the background, so the list is polled
        // until the row appears.
        helper.saveRecentSearch("invoice");
        waitFor(() -> searches().size() == 1);
        long firstTime = searches().get(0).time;
        // Sleeps so the second save gets a later time; in the same millisecond the time would not
        // change and the wait below would time out.
        Thread.sleep(5);
        // Saving the same text again updates the existing row's time instead of adding a second
        // row.
        helper.saveRecentSearch("invoice");
        waitFor(() -> searches().get(0).time > firstTime);
        assertEquals(1, searches().size());

        // Deleting with the stored object removes the row.
        helper.deleteRecentSearch(searches().get(0));
        waitFor(() -> searches().isEmpty());
    }

    @Test
    public void localSearchFindsMailBySubjectAndBySender() throws Exception {
        // The email helper also stores the unaccented form of this accented subject.
        Email bill = email("s1", ME, "INBOX", "Hóa đơn tháng", "billing@shop.example");
        Email note = email("s2", ME, "INBOX", "Lunch", "anna@example.com");
        note.fromName = "Anna";
        // Both the sender name and its unaccented copy are set, and the search for anna finds this
        // mail.
        note.fromNameRemoveAccent = "Anna";
        // Same subject words but another account, so no search for ME may return it.
        Email elsewhere = email("s3", OTHER, "INBOX", "Hoa don", "billing@shop.example");
        onWorker(() -> EmailDatabase.getInstance().getEmailDao().insertEmails(Arrays.asList(bill, note, elsewhere)));
        RoomDbHelper helper = RoomDbHelper.getInstance();

        // A lowercase query without accents still finds the accented subject, and the matching
        // mail of the other account is not returned.
        assertEquals(Arrays.asList("s1"), ids(await(helper.searchEmails(ME, "hoa don", "INBOX",
                false, false, true, false, false, false, -1, -1))));
        assertEquals(Arrays.asList("s2"), ids(await(helper.searchEmails(ME, "anna", "INBOX",
                true, false, false, false, false, false, -1, -1))));
        // Part of the sender address finds the billing mail alone.
        assertEquals(Arrays.asList("s1"), ids(await(helper.searchEmails(ME, "shop", "INBOX",
                true, true, true, false, false, false, -1, -1))));
    }

    private List<RecentSearch> searches() {
        // Subscribes on an RxJava io thread because Room rejects queries on the main thread;
        // blockingGet waits for the list.
        return RoomDbHelper.getInstance().getRecentSearches().subscribeOn(Schedulers.io()).blockingGet();
    }

    private static Email email(String id, String account, String folder, String subject, String from) {
        Email email = new Email(id);
        email.accountEmail = account;
        email.folderName = folder;
        email.subject = subject;
        // Fills in the unaccented subject as well, so the search test can find accented text with
        // a query typed without accents.
        email.subjectRemoveAccent = StringUtils.removeAccent(subject);
        email.fromAddress = from;
        email.type = 1;
        // Later ids are newer, so lists sorted newest first come back in reverse id order.
        email.dateLong = 1000 - id.charAt(id.length() - 1);
        return email;
    }

    /**
     * A raw row for the version 1 Email table that fills every NOT NULL column of that table.
     */
    private static ContentValues emailRow(String id, String folder, String subject) {
        ContentValues row = new ContentValues();
        row.put("emailId", id);
        row.put("folderName", folder);
        row.put("subject", subject);
        row.put("accountEmail", ME);
        row.put("isUnRead", 1);
        row.put("isFlagged", 0);
        row.put("isContainAttachment", 0);
        row.put("dateLong", 1L);
        row.put("type", 1);
        row.put("syncWithServerState", 0);
        return row;
    }

    /**
     * Keeps the list's order, so comparisons also check the order the query returned.
     */
    private static List<String> ids(List<Email> emails) {
        List<String> ids = new ArrayList<>();
        for (Email email : emails) {
            ids.add(email.emailId);
        }
        return ids;
    }

    private <T> T onWorker(Callable<T> call) throws Exception {
        // Blocks until the worker finishes; a failure inside the call comes back as an
        // ExecutionException.
        return worker.submit(call).get();
    }

    private static <T> T await(LiveData<T> live) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        // Records each delivered value; LiveData delivers on the main thread, which runs only
        // while its looper is idled.
        Observer<T> observer = value::set;
        live.observeForever(observer);
        // A null value counts as no value yet, so a query that yields null fails after the
        // timeout.
        waitFor(() -> value.get() != null);
        // Removes the observer so later changes are not delivered to it.
        live.removeObserver(observer);
        assertNotNull(value.get());
        return value.get();
    }

    private static void waitFor(Callable<Boolean> condition) throws InterruptedException {
        // Gives up after five seconds, and the final check then fails the test with an
        // AssertionError.
        long end = System.currentTimeMillis() + 5000;
        try {
            while (!condition.call() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue(condition.call());
        } catch (InterruptedException | AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Field staticField(Class<?> type, String name) throws NoSuchFieldException {
        // setAccessible lets the tests read and clear the private static instance fields.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
