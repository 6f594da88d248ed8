/*
 * Static operations that pair a server call on the shared JavaMailService with a matching write to
 * the local Room database. The server call is started first and not awaited. Database work runs
 * inside Single.create on the IO scheduler, with results delivered on the main thread. Before a
 * row is written, an in-memory Email with no body gets the body of its stored row. The class also
 * filters lists by FilterType, moves blacklisted senders' mail to spam, and queues body downloads
 * through EmailBodyLoader.
 */
package mail.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.util.AppUtils;
import app.util.Logger;
import mail.base.callback.ResultCallback;
import mail.imap.sync.EmailBodyLoader;
import mail.imap.sync.JavaMailService;

import com.email.mailonline.gmomail.common.DownloadCallback;
import com.email.mailonline.gmomail.common.FilterType;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.BlackContact;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Disposables returned by subscribe are discarded, so none of these background tasks can be
 * cancelled from here.
 */
@SuppressLint("CheckResult")
public class MailModel {

    /**
     * Starts the server update, then saves the same emails locally without waiting for it. The
     * local save has no result handler, so its outcome is only logged.
     */
    public static void markEmails(final List<Email> emails, ResultCallback<List<Email>> onCompleted, ResultCallback<List<Email>> onError) {
        JavaMailService mailService = JavaMailService.getInstance();
        mailService.removeEmails(emails, onError);

        // save
        Single.create((SingleOnSubscribe<Object>) emitter -> {
            // Bodies are filled in first so that inserting these objects does not replace a stored
            // body with an empty one.
            for (Email email : emails) {
                fillEmailBody(email);
            }
            Logger.debugObjects(MailModel.class.getSimpleName(), "markEmails in DB result: ", RoomDbHelper.getInstance().database.getEmailDao().insertEmails(emails).toString());
            emitter.onSuccess(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Mutates the given email. It looks up the stored row by emailId and folderName only when the
     * body is empty, and leaves the email unchanged if no row is found.
     */
    private static void fillEmailBody(Email email) {
        if (TextUtils.isEmpty(email.body)) {
            Email fullEmail = RoomDbHelper.getInstance().database.getEmailDao().getEmail(email.emailId, email.folderName);
            if (fullEmail != null) {
                email.body = fullEmail.body;
            }
        }
    }

    public static void saveBlackContacts(List<BlackContact> contacts) {
        RoomDbHelper.getInstance().insertBlackContacts(contacts);
    }


    private static void markAsRead(Email email) {
        // The flag is set before markEmail so that both the server move and the database update
        // carry the read state. Both callbacks ignore the result.
        email.isUnRead = false;
        markEmail(email, new NoopEmailCallback(), new NoopEmailCallbackAlt());
    }

    /**
     * A cold source: the work runs again for each subscriber. With three emails of which one is
     * blacklisted, subscribers get the other two, while the third is moved on the server, renamed
     * to the spam folder and saved locally. A null list is emitted as is, which RxJava 2 turns
     * into an error because it rejects null items.
     */
    public static ObservableSource<List<Email>> filterSpamObservable(List<Email> listEmail) {
        return Observable.create(emitter -> {
            Logger.debugObjects("MailModel", "doFilterSpamObservable: ");
            if (listEmail != null && !listEmail.isEmpty()) {
                // blacklist of the account the emails belong to
                List<BlackContact> blackContacts = RoomDbHelper.getInstance().database.getBlackContactDao().getBlackContactsByAccount(listEmail.get(0).accountEmail);
                List<Email> sublist = new ArrayList<>();
                List<Email> spamList = new ArrayList<>();
                Account mAccount = AccountManager2.getCurrentAccount();
                for (Email email : listEmail) {
                    if (!AppUtils.isBlacklisted(email, blackContacts)) {
                        sublist.add(email);
                    } else {
                        // move to spam: on the server and in the local folder name
                        JavaMailService.getInstance().moveEmailToFolder(email, mAccount.getFolderNameSpam(), email.folderName, AppUtils.createObserver(Email.class));
                        email.folderName = mAccount.getFolderNameSpam();
                        spamList.add(email);
                    }
                }
                // Only the spam emails are written here; the emails passed on are not saved by
                // this method.
                RoomDbHelper.getInstance().saveEmails(spamList);
                emitter.onNext(sublist);
                emitter.onComplete();
            } else {
                emitter.onNext(listEmail);
                emitter.onComplete();
            }
        });
    }

    public static void cancelRequests() {
        JavaMailService.getInstance().cancelRequests();
    }

    /**
     * The server move reports to onBeforeForStore. onAfterForUi gets the email on success, or an
     * error when no stored row was updated (row count 0).
     */
    public static void markEmail(Email email, ResultCallback<Email> onAfterForUi, ResultCallback<Email> onBeforeForStore) {
        Logger.debugObjects("MailModel","markEmail: ");
        JavaMailService.getInstance().moveEmail(email, onBeforeForStore);

        Single.create((SingleOnSubscribe<Object>) emitter -> {
            fillEmailBody(email);
            if (RoomDbHelper.getInstance().database.getEmailDao().updateEmail(email) > 0) {
                emitter.onSuccess(true);
            } else {
                emitter.onError(new Throwable("Not found email to mask on DB"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        o -> onAfterForUi.onResult(email),
                        e -> onAfterForUi.onError(email, e.getMessage()));
    }

    public static void downloadAttachment(Email email, EmailAttachmentFile attachment, DownloadCallback<EmailAttachmentFile> callback) {
        JavaMailService.getInstance().downloadAttachment(email, attachment, callback);
    }

    public static void moveEmails(List<Email> emails, String inBoxFolderName,
                                  String currentFolderName,
                                  final ResultCallback<List<Email>> onAfterForUI,
                                  final ResultCallback<List<Email>> onBeforeForStore) {
        // The server move and the local rewrite start together; neither waits for the other.
        JavaMailService.getInstance().moveEmailsToFolder(emails, inBoxFolderName, currentFolderName, onBeforeForStore);
        MailModel.saveEmailsToFolder(emails, inBoxFolderName, onAfterForUI);
    }


    /**
     * Saves a copy of each email, with folderName set to the target, and deletes the original rows
     * before inserting the copies. The passed objects keep their old folderName and are what
     * onCompleted receives. An empty list inserts nothing, so it ends in onError.
     */
    public static void saveEmailsToFolder(List<Email> emails, String folderName, ResultCallback<List<Email>> onCompleted) {
        Single.create((SingleOnSubscribe<Object>) emitter -> {
            List<Email> newEmails = new ArrayList<>();
            for (Email email : emails) {
                Email newEmail = new Email(email);
                newEmail.folderName = folderName;
                newEmails.add(newEmail);
            }
            RoomDbHelper.getInstance().database.getEmailDao().deleteEmails(emails);
            List<Long> saveResult = RoomDbHelper.getInstance().database.getEmailDao().insertEmails(newEmails);
            if (saveResult != null && saveResult.size() > 0) {
                emitter.onSuccess(true);
            } else {
                emitter.onError(new Throwable("Not found email to mask on DB"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                            onCompleted.onResult(emails);
                        },
                        e -> onCompleted.onError(emails, e.getMessage()));
    }

    public static void cancelAll() {
        JavaMailService.getInstance().cancelAll();
    }

    public static void updateBlackContacts(List<BlackContact> blackContacts) {
        RoomDbHelper.getInstance().insertBlackContacts(blackContacts);
    }

    public static void uploadAttachments(String currentAccountEmail, String folderName, List<EmailAttachmentFile> listAttachmentFile, DownloadCallback<List<EmailAttachmentFile>> callback) {
        JavaMailService.getInstance().uploadAttachments(currentAccountEmail, folderName, listAttachmentFile, callback);
    }

    /**
     * Returns a new list in the original order; the input list is left unchanged.
     */
    public static List<Email> filterEmails(List<Email> emails, FilterType type) {
        List<Email> filteredEmails = new ArrayList<>();
        for (Email email : emails) {
            if (matchesFilter(email, type)) {
                filteredEmails.add(email);
            }
        }
        return filteredEmails;
    }


    /**
     * Any FilterType without a case here logs an error and matches nothing.
     */
    private static boolean matchesFilter(Email email, FilterType type) {
        switch (type) {
            case ALL:
                return true;
            case UN_READ:
                return email.isUnRead;

            case FLAGGED:
                return email.isFlagged;
            case WITH_ATTACHMENTS:
                return email.isContainAttachment;
        }
        Logger.errorObjects("MailModel", "isMatchFilter: Error occured");
        return false;
    }

    /**
     * Does nothing for a null email or one that is already read.
     */
    public static void markReadIfUnread(Email email) {
        if (email != null && email.isUnRead) {
            markAsRead(email);
        }
    }

    /**
     * Only emails without a body are queued. Their snippet is cleared before the single-item list
     * goes to the folder's body loader.
     */
    public static void loadBodyForDetail(String folderName, Email email) {
        if (email == null) {
            return;
        }
        Logger.debugObjects(MailModel.class.getSimpleName(), "getBodyForDetailMailIfNeed: ", email.subject, TextUtils.isEmpty(email.body));
        if (TextUtils.isEmpty(email.body)) {
            email.snippet = "";
            // make sure the loader exists before loading the body
            EmailBodyLoader.getInstance(folderName);
            EmailBodyLoader.getInstance(folderName).addToQueue(Collections.singletonList(email));
        }
    }
}
