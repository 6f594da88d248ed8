/*
 * Provides one shared entry point from the app to EmailDatabase. getInstance lazily creates the
 * single helper, whose constructor obtains the EmailDatabase instance. Most methods wrap one DAO
 * call in an RxJava Single subscribed on the io scheduler, and those that report back deliver to
 * callbacks on the Android main thread. getAccounts, updateEmail and the LiveData getters call the
 * DAO directly on the caller's thread. searchEmails assembles its SQL as text and passes it to
 * EmailDao.searchEmailsByQuery.
 */
package com.email.mailonline.gmomail.data.local;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SimpleSQLiteQuery;
import android.text.TextUtils;

import app.util.ListUtils;
import app.util.Logger;
import app.util.StringUtils;

import com.crashlytics.android.Crashlytics;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.BlackContact;
import com.email.mailonline.gmomail.data.entity.Contact;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.entity.RecentSearch;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("CheckResult")
public class RoomDbHelper {
    /**
     * Created on the first getInstance call and reused for the rest of the process.
     */
    private static RoomDbHelper instance;
    /**
     * Public, so callers can reach the DAOs directly as well as through the helper's methods.
     */
    public EmailDatabase database;

    public static RoomDbHelper getInstance() {
        if (instance == null) {
            instance = new RoomDbHelper();
        }
        return instance;
    }

    private RoomDbHelper() {
        // The field is always null at this point, so every construction fetches the database
        // singleton.
        if (this.database == null) {
            this.database = EmailDatabase.getInstance();
        }
    }

    /**
     * Runs the query synchronously on the calling thread.
     */
    public List<Account> getAccounts() {
        return this.database.getAccountDao().getAllAccounts();
    }

    /**
     * Inserts the batch on the io thread. The emitter is never signalled, so the empty success
     * consumer never runs, while an exception from the insert reaches Crashlytics.logException.
     */
    public void saveEmails(List<Email> emails) {
        Single.create((SingleOnSubscribe<Object>) emitter -> {
            // Inserts only when ListUtils.isEmpty reports a non-empty list. For example, three
            // emails where the second has an empty folderName insert nothing at all.
            if (!ListUtils.isEmpty(emails)) {
                // The whole batch is skipped if any email has no folder.
                for (Email email : emails) {
                    if (TextUtils.isEmpty(email.folderName)) {
                        return;
                    }
                }
                // One DAO call writes the whole list, so the rows are stored together or not at
                // all.
                this.database.getEmailDao().insertEmails(emails);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
        }, Crashlytics::logException);
    }

    public void insertBlackContacts(List<BlackContact> blackContacts) {
        // Fire-and-forget: nothing is passed to subscribe, so the caller is never told whether the
        // insert finished or failed.
        Single.create((SingleOnSubscribe<Object>) emitter -> this.database.getBlackContactDao().insertBlackContacts(blackContacts))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Takes the account first but passes the folder first, matching the DAO signature; the list
     * arrives in onSuccess on the main thread, and failures go to Crashlytics.
     */
    public void loadEmailsForSync(String accountEmail, String folderName, Consumer<List<Email>> onSuccess) {
        Single.create((SingleOnSubscribe<List<Email>>) emitter -> emitter.onSuccess(this.database.getEmailDao().getEmailsForSync(folderName, accountEmail)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, Crashlytics::logException);
    }

    public LiveData<Account> getAccount(String accountEmail) {
        return this.database.getAccountDao().getAccountByEmailLive(accountEmail);
    }

    /**
     * Builds the search SQL as one string. accountEmail and folderName must match through LIKE,
     * and the search text, stripped of accents and with each single quote doubled, is matched as a
     * substring. If includeFrom, includeTo and includeSubject are all true, six columns are
     * searched; otherwise only the first true flag among from, to and subject picks its columns,
     * and if none is true no text filter is added. Unread, starred and attachment flags each add
     * an equals-1 test. Results are newest first by dateLong.
     */
    public LiveData<List<Email>> searchEmails(String accountEmail, String searchContent, String folderName, boolean includeFrom, boolean includeTo, boolean includeSubject, boolean includeUnread, boolean includeStarred, boolean includeAttachment, int pageIndex, int pageSize) {
        String searchQuery;
        Logger.debugObjects("RoomDbHelper", "searchEmails: ", searchContent);
        // Quote doubling keeps the text inside its SQL literal; for example, O'Neil becomes
        // O''Neil. A % or _ in the search text still acts as a LIKE wildcard.
        String searchString = StringUtils.removeAccents(searchContent).replace("'", "''");
        StringBuilder builder = new StringBuilder();
        builder.append(" SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState");
        builder.append(" FROM Email");
        builder.append(" WHERE ");
        builder.append(" accountEmail");
        builder.append(" LIKE ");
        builder.append("'");
        // String.valueOf turns a null account into the text null, which is then matched literally;
        // quotes are doubled as for the search text.
        builder.append(String.valueOf(accountEmail).replace("'", "''"));
        builder.append("'");
        builder.append(" ");
        builder.append(" AND ");
        builder.append(" folderName");
        builder.append(" LIKE ");
        builder.append("'");
        builder.append(String.valueOf(folderName).replace("'", "''"));
        builder.append("'");
        builder.append(" ");
        // Searching from, to and subject together adds ccAddress and snippetRemoveAccent, which no
        // single-flag branch covers.
        if (includeFrom && includeTo && includeSubject) {
            builder.append(" AND ( ");
            builder.append(" fromAddress");
            builder.append(" LIKE ");
            builder.append("'%");
            builder.append(searchString);
            builder.append("%'");
            builder.append(" ");
            builder.append(" OR ");
            builder.append(" fromNameRemoveAccent");
            builder.append(" LIKE ");
            builder.append("'%");
            builder.append(searchString);
            builder.append("%'");
            builder.append(" ");
            builder.append(" OR ");
            builder.append(" toAddress");
            builder.append(" LIKE ");
            builder.append("'%");
            builder.append(searchString);
            builder.append("%'");
            builder.append(" ");
            builder.append(" OR ");
            builder.append(" ccAddress");
            builder.append(" LIKE ");
            builder.append("'%");
            builder.append(searchString);
            builder.append("%'");
            builder.append(" ");
            builder.append(" OR ");
            builder.append(" subjectRemoveAccent");
            builder.append(" LIKE ");
            builder.append("'%");
            builder.append(searchString);
            builder.append("%'");
            builder.append(" ");
            builder.append(" OR ");
            builder.append(" snippetRemoveAccent");
            builder.append(" LIKE ");
            builder.append("'%");
            builder.append(searchString);
            builder.append("%'");
            builder.append(" ");
            builder.append(" ) ");
        } else if (includeFrom) {
            builder.append(" AND ( ");
            builder.append(" fromAddress");
            builder.append(" LIKE ");
            builder.append("'%");
            builder.append(searchString);
            builder.append("%'");
            builder.append(" ");
            builder.append(" OR ");
            builder.append(" fromNameRemoveAccent");
            builder.append(" LIKE ");
            builder.append("'%");
            builder.append(searchString);
            builder.append("%'");
            builder.append(" ");
            builder.append(" ) ");
        } else if (includeTo) {
            builder.append(" AND ( ");
            builder.append(" toAddress");
            builder.append(" LIKE ");
            builder.append("'%");
            builder.append(searchString);
            builder.append("%'");
            builder.append(" ");
            builder.append(" OR ");
            builder.append(" ccAddress");
            builder.append(" LIKE ");
            builder.append("'%");
            builder.append(searchString);
            builder.append("%'");
            builder.append(" ");
            builder.append(" ) ");
        } else if (includeSubject) {
            builder.append(" AND ");
            builder.append(" subjectRemoveAccent");
            builder.append(" LIKE ");
            builder.append("'%");
            builder.append(searchString);
            builder.append("%'");
            builder.append(" ");
        }
        // These filters apply independently of the text branch and of each other; all selected
        // ones must hold.
        if (includeUnread) {
            builder.append(" AND ");
            builder.append(" isUnRead");
            builder.append(" = ");
            builder.append(1);
            builder.append(" ");
        }
        if (includeStarred) {
            builder.append(" AND ");
            builder.append(" isFlagged");
            builder.append(" = ");
            builder.append(1);
            builder.append(" ");
        }
        if (includeAttachment) {
            builder.append(" AND ");
            builder.append(" isContainAttachment");
            builder.append(" = ");
            builder.append(1);
            builder.append(" ");
        }
        builder.append(" ORDER BY dateLong DESC ");
        // Paging applies only when both values are non-negative. For example, pageIndex 2 and
        // pageSize 20 give LIMIT 20 OFFSET 40; a negative value in either returns every match.
        if (pageIndex >= 0 && pageSize >= 0) {
            builder.append(" LIMIT " + pageSize);
            // The multiplication is done in long so a large page index cannot overflow int.
            builder.append(" OFFSET " + ((long) pageIndex * pageSize));
        }
        searchQuery = builder.toString();
        // The result is a LiveData driven by the raw query, so it exposes only the columns
        // selected above.
        return this.database.getEmailDao().searchEmailsByQuery(new SimpleSQLiteQuery(searchQuery));
    }

    public Single<List<RecentSearch>> getRecentSearches() {
        // No schedulers are set, so the query runs on whichever thread subscribes; the caller must
        // choose one off the main thread.
        return Single.create((SingleOnSubscribe<List<RecentSearch>>) emitter -> emitter.onSuccess(this.database.getRecentSearchDao().getAllRecentSearches()));
    }

    public void deleteBlackContacts(List<BlackContact> blackContacts) {
        // Fire-and-forget like insertBlackContacts: nothing is passed to subscribe, so completion
        // and failure go unreported.
        Single.create((SingleOnSubscribe<Object>) emitter -> this.database.getBlackContactDao().deleteBlackContacts(blackContacts))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public void saveRecentSearch(String searchString) {
        // Stamps the search with the current time and logs the returned row id. The emitter never
        // signals, and there is no observeOn because nothing reports back.
        Single.create((SingleOnSubscribe<Object>) emitter -> Logger.debugObjects("RoomDbHelper", "saveRecentSearch: ", Long.valueOf(this.database.getRecentSearchDao().insertRecentSearch(new RecentSearch(searchString, System.currentTimeMillis())))))
                .subscribeOn(Schedulers.io()).subscribe();
    }

    public LiveData<Email> getEmailLiveData(String folderName, String emailId) {
        return this.database.getEmailDao().getLiveEmail(emailId, folderName);
    }

    /**
     * The Disposable lets the caller cancel before delivery; onSuccess receives true on the main
     * thread after the delete. No error consumer is passed.
     */
    public Disposable deleteAccount(Account account, Consumer onSuccess) {
        return Single.create((SingleOnSubscribe<Object>) emitter -> {
            this.database.getAccountDao().delete(account);
            emitter.onSuccess(true);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess);
    }

    /**
     * Runs synchronously on the calling thread. The accent-stripped subject is derived here, so
     * the search column stays in step with the subject being written.
     */
    public void updateEmail(String emailId, String accountEmail, String snippet, String subject) {
        this.database.getEmailDao().updateEmailSearchFields(emailId, accountEmail, snippet, subject, StringUtils.removeAccents(subject));
    }

    public void loadEmailsSorted(String accountEmail, String folderName, Consumer<List<Email>> onSuccess) {
        // Same flow as loadEmailsForSync, but through getEmailsSorted; the DAO takes the folder
        // first.
        Single.create((SingleOnSubscribe<List<Email>>) emitter -> emitter.onSuccess(this.database.getEmailDao().getEmailsSorted(folderName, accountEmail)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, Crashlytics::logException);
    }

    /**
     * Each map key becomes a contact email and its value the name; for example, two entries
     * produce two Contact rows written in one transaction. Keys are unique in the map, so the
     * batch holds no duplicate emails.
     */
    public void saveContacts(HashMap<String, String> data) {
        Single.create((SingleOnSubscribe<List<Long>>) emitter -> {
            List<Contact> records = new ArrayList<>();
            for (String email : data.keySet()) {
                Contact record = new Contact(email);
                record.name = data.get(email);
                records.add(record);
            }
            emitter.onSuccess(this.database.getContactDao().insertContacts(records));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ContactSaveObserver(this));
    }

    public void loadContacts(Consumer<List<Contact>> onSuccess) {
        // The DAO result is replaced by an empty list when null, because RxJava 2 rejects a null
        // onSuccess value; onSuccess therefore always gets a list.
        Single.create((SingleOnSubscribe<List<Contact>>) emitter -> {
            List<Contact> data = this.database.getContactDao().getContacts();
            if (data == null) {
                data = new ArrayList<>();
            }
            emitter.onSuccess(data);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, Crashlytics::logException);
    }

    /**
     * Delivers the stored email to the observer on the main thread, or an error when no row
     * matches.
     */
    public void loadEmail(String accountEmail, String emailId, SingleObserver<Email> observer) {
        Single.create((SingleOnSubscribe<Email>) emitter -> {
            Email email = this.database.getEmailDao().getEmail(accountEmail, emailId);
            if (email != null) {
                emitter.onSuccess(email);
            } else {
                // A missing email is reported through the observer's onError as a bare Throwable
                // with no message.
                emitter.onError(new Throwable());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Runs EmailDao.deleteEmails on the given list on the io thread, without reporting back.
     */
    public void updateEmails(List<Email> emails) {
        Single.create((SingleOnSubscribe<Object>) emitter -> this.database.getEmailDao().deleteEmails(emails))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Runs deleteEmails on the list, then passes true to onSuccess on the main thread; no error
     * consumer is passed.
     */
    public void updateEmailsAndNotify(List<Email> emails, Consumer<Boolean> onSuccess) {
        Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            this.database.getEmailDao().deleteEmails(emails);
            emitter.onSuccess(true);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess);
    }

    public void deleteRecentSearch(RecentSearch recentSearch) {
        // Runs the delete on the io thread, with no result delivered.
        Single.create((SingleOnSubscribe<Object>) emitter -> this.database.getRecentSearchDao().deleteRecentSearch(recentSearch))
                .subscribeOn(Schedulers.io()).subscribe();
    }
}
