/*
 * Static helpers for the main mail list. They load pages and filtered lists from the shared
 * JavaMailService and merge server results into the Room database. saveEmails starts a chain: it
 * resolves sender display names from contacts, then updateBodyAndSave copies bodies, snippets and
 * type from stored rows and optionally deletes rows the server no longer lists, and saveEmailsToDB
 * then inserts the result. Each step runs inside the previous step's database callback, which
 * fixes the order. The remaining helpers merge contacts and delete stored emails in bulk.
 */
package mail.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.util.AppUtils;
import app.util.ListUtils;
import app.util.Logger;
import app.util.StringUtils;
import mail.base.callback.ResultCallback;
import mail.imap.sync.JavaMailService;

import com.email.mailonline.gmomail.common.FilterType;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Contact;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class MainModel {

    public static Observable<List<Email>> loadFirstPage(final String folderName, Account account) {
        // Every syncTimer emission starts a new first-page load. flatMap merges them, so a slow
        // load can overlap the next one.
        return JavaMailService.getInstance().syncTimer().flatMap(new FirstPageLoader(folderName, account));
    }

    /**
     * Only server emails missing a body or a snippet are filled. They are matched by emailId,
     * ignoring case, with a linear scan that stops at the first match. type is copied only when
     * the stored value is 1; otherwise the server's type stays.
     */
    private static void updateBodyAndSave(final String folderName, List<Email> serverEmails, boolean syncDeletions) {
        Logger.debugObjects(MainModel.class.getSimpleName(), "updateBodyAndSaveToDB: ");
        RoomDbHelper.getInstance().loadEmailsForSync(AccountManager2.getCurrentAccountEmail(), folderName, emailsInDB -> {
            for (Email serverEmail : serverEmails) {
                // find mail in db to copy type
                if (TextUtils.isEmpty(serverEmail.body) || TextUtils.isEmpty(serverEmail.snippet)) {
                    for (int j = 0; j < emailsInDB.size(); j++) {
                        Email emailInDB = emailsInDB.get(j);
                        if (emailInDB.emailId.equalsIgnoreCase(serverEmail.emailId)) {
                            serverEmail.body = emailInDB.body;
                            serverEmail.snippet = emailInDB.snippet;
                            // The accent-free snippet is rebuilt from the stored snippet so that
                            // it matches the copied text.
                            serverEmail.snippetRemoveAccent = StringUtils.removeAccent(emailInDB.snippet);
                            if (emailInDB.type == 1) {
                                serverEmail.type = 1;
                            }
                            break;
                        }
                    }
                }
            }
            // local emails that the server no longer returns are deleted before saving
            if (syncDeletions) {
                // Matching here is exact, through a HashSet. With server ids {a, b} and stored ids
                // {a, b, c}, only c ends up in the list.
                List<Email> diffDBEmailList = new ArrayList<>();
                HashSet<String> serverEmailIds = new HashSet<>();
                for (Email serverEmail : serverEmails) {
                    serverEmailIds.add(serverEmail.emailId);
                }
                for (Email emailInDB : emailsInDB) {
                    if (!serverEmailIds.contains(emailInDB.emailId)) {
                        diffDBEmailList.add(emailInDB);
                    }
                }
                RoomDbHelper.getInstance().updateEmailsAndNotify(diffDBEmailList, o -> {
                    Logger.debugObjects(MainModel.class.getSimpleName(), "updateBodyAndSaveToDB: delete success, size = ", diffDBEmailList.size());
                    // The insert happens only after the delete callback, so rows that were just
                    // removed cannot be written back in between.
                    saveEmailsToDB(serverEmails);
                });
            } else {
                saveEmailsToDB(serverEmails);
            }
        });

    }

    /**
     * Requests 15 positions; from 15 the range is 15 to 29.
     */
    public static Observable<List<Email>> loadEmailPage(final String folderName, final int from, Account account) {
        return JavaMailService.getInstance().loadEmails(folderName, from, from + 15 - 1, account);
    }

    /**
     * The unread and attachment filters both fetch positions 0 to 500 unfiltered. Flagged uses the
     * dedicated flagged search. ALL and any other value return null instead of an Observable, so
     * callers must check.
     */
    public static Observable<List<Email>> loadEmailsByFilter(FilterType filter, String folderName) {
        Account account = AccountManager2.getCurrentAccount();
        switch (filter) {
            case UN_READ:
                return JavaMailService.getInstance().loadEmailPage(folderName, 0, 500, account);
            case WITH_ATTACHMENTS:
                return JavaMailService.getInstance().loadEmailPage(folderName, 0, 500, account);
            case FLAGGED:
                return JavaMailService.getInstance().loadFlaggedEmails(folderName, account);
            default:
                return null;
        }
    }

    @SuppressLint("CheckResult")
    private static void saveEmailsToDB(List<Email> emails) {
        Single.create((SingleOnSubscribe<List<Long>>) emitter -> {
            Logger.debugObjects("MainModel", "saveEmailsToDB: ");
            List<Long> saved = RoomDbHelper.getInstance().database.getEmailDao().insertEmails(emails);
            Logger.debugObjects("MainModel", "saveEmailsToDB: success");
            emitter.onSuccess(saved);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Logger.debug("MainViewModel saveEmailsToDB success");
                }, e -> {
                    Logger.debugObjects("MainViewModel saveEmailsToDB failed", e.getMessage());
                });
    }

    /**
     * An empty list returns at once. Names from the server win over stored contacts because stored
     * contacts are added only for missing addresses. For example, an email from a@b whose fromName
     * is also "a@b" is left out of the map; if contacts hold a@b as "Sales", the email's fromName
     * becomes "Sales".
     */
    public static void saveEmails(String folderName, List<Email> serverEmails, boolean syncDeletions) {
        if (ListUtils.isEmpty(serverEmails)) {
            return;
        }
        HashMap<String, String> serverNameMap = new HashMap<>();
        for (Email serverEmail : serverEmails) {
            if (AppUtils.isDifferentIgnoreCase(serverEmail.fromAddress, serverEmail.fromName)) {
                serverNameMap.put(serverEmail.fromAddress, serverEmail.fromName);
            }
        }
        // Only server-provided names that differ from the address are stored as contacts.
        RoomDbHelper.getInstance().saveContacts(serverNameMap);
        RoomDbHelper.getInstance().loadContacts(dbContacts -> {
            for (int i = 0; i < dbContacts.size(); i++) {
                if (!serverNameMap.containsKey(dbContacts.get(i).email)) {
                    serverNameMap.put(dbContacts.get(i).email, dbContacts.get(i).name);
                }
            }
            // update name here
            for (Email serverEmail : serverEmails) {
                // Emails that carry a real name keep it; only those whose name equals the address
                // are looked up.
                if (!AppUtils.isDifferentIgnoreCase(serverEmail.fromAddress, serverEmail.fromName)) {
                    serverEmail.fromName = AppUtils.getMapValue(serverNameMap, serverEmail.fromAddress);
                }
            }
            updateBodyAndSave(folderName, serverEmails, syncDeletions);
        });


    }

    /**
     * Uses the current account. query, flagged and withAttachments pass through, while the other
     * syncEmails switches are fixed.
     */
    public static void loadEmailsFromServer(String query, boolean flagged, boolean withAttachments, String folderName,
                                            ResultCallback<List<Email>> callback) {
        Account account = AccountManager2.getCurrentAccount();

        JavaMailService.getInstance().syncEmails(folderName, query, true, true, true, flagged, withAttachments, false, account, callback);
    }

    /**
     * Merges the given contacts into the stored ones and saves the whole map. A contact whose name
     * differs from its address overwrites the stored name. Any other contact is added only when
     * its address is not stored yet, and an empty name is replaced by the address.
     */
    public static void saveContacts(final ArrayList<Contact> contacts) {
        RoomDbHelper.getInstance().loadContacts(dbContacts -> Single.create((SingleOnSubscribe<Object>) emitter -> {
            HashMap<String, String> dbMap = new HashMap<>();
            for (Contact dbContact : dbContacts) {
                dbMap.put(dbContact.email, dbContact.name);
            }
            for (Contact contact : contacts) {
                if (AppUtils.isDifferentIgnoreCase(contact.email, contact.name)) {
                    dbMap.put(contact.email, contact.name);
                    continue;
                }
                if (!dbMap.containsKey(contact.email)) {
                    if (TextUtils.isEmpty(contact.name)) {
                        contact.name = contact.email;
                    }
                    dbMap.put(contact.email, contact.name);
                }
            }
            RoomDbHelper.getInstance().saveContacts(dbMap);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    public static void deleteAccountEmails(Account account) {
        // Deletes in the background only the rows of this account's email; the result is not
        // observed.
        Single.create((SingleOnSubscribe<Object>) emitter -> RoomDbHelper.getInstance().database.getEmailDao().deleteByAccount(account.getAccountEmail()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public static void clearAllEmails() {
        // Deletes every stored email of all accounts.
        Single.create((SingleOnSubscribe<Object>) emitter -> RoomDbHelper.getInstance().database.getEmailDao().deleteAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

    }
}
