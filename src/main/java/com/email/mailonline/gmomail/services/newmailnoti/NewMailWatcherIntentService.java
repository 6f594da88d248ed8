/*
 * Runs one background check for new inbox mail. onHandleWork stops early when there is no network,
 * no current account, or a mail action in progress. Otherwise it fetches the newest inbox emails,
 * signing in first through SignInObserver if JavaMail is not signed in. NewEmailsObserver filters
 * the result to unread emails and calls checkForNewEmails, which compares them with the stored
 * inbox emails. Any new ones go to handleNewMailsReceived for storage, body loading and a
 * notification.
 */
package com.email.mailonline.gmomail.services.newmailnoti;

import android.content.Intent;
import android.support.v4.app.JobIntentService;

import app.util.Logger;
import app.util.NetworkUtils;

import com.email.mailonline.gmomail.common.EmailActionDispatcher;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;

import io.paperdb.Paper;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import mail.imap.sync.EmailBodyLoader;
import mail.imap.sync.JavaMailService;

public class NewMailWatcherIntentService extends JobIntentService {
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Stops the service on low memory instead of continuing the check.
        stopSelf();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Logger.debugObjects("NewMailWatcherIntentService onHandleWork");

        // No Internet
        if (!NetworkUtils.isNetworkAvailable()) {
            Logger.debugObjects("NewMailWatcherIntentService onHandleWork no internet");
            return;
        }

        // Invalid account
        Account account = AccountManager2.getCurrentAccount();
        if (AccountManager2.isAccountEmpty(account)) {
            Logger.debugObjects("NewMailWatcherIntentService invalid account");
            return;
        }

        // Sending mail or Reading Mail
        if (EmailActionDispatcher.isActionWithMailProcessing()) {
            Logger.debugObjects("NewMailWatcherIntentService", "onHandleWork: do nothing, "
                    + "reason: isActionWithMailProcessing");
            return;
        }

        // JavaMail instance is ready
        if (JavaMailService.getInstance().isSignedIn()) {
            fetchInboxEmails(account, false);
            return;
        }

        // JavaMail is not signed in, sign in first.
        Logger.debugLog("DevLog", "NewMailWatcherIntentService onHandleWork signin");
        AccountManager2.signIn(this, account).subscribe(new SignInObserver(this));
    }

    void fetchInboxEmails(Account account, boolean onSignedIn) {
        // Loads 15 emails from offset 0 of the inbox and delivers the result on the main thread,
        // so NewEmailsObserver's callbacks run there.
        JavaMailService.getInstance()
                .loadEmailsSync(account.getFolderNameInbox(), 0,
                        15, account)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewEmailsObserver(this, account, onSignedIn));
    }

    /**
     * Compare the emails received and emails saved locally.
     * If there is new emails, show notification and store it on disk.
     * If there is nothing new, do nothing.
     *
     * @param account account that owns the emails
     * @param emails  emails receive
     */
    final void checkForNewEmails(Account account, List<Email> emails, boolean signinIn) {
        Logger.debugObjects("NewMailWatcherIntentService checkForNewEmails, unreadEmails: ",
                emails.size());

        // The stored inbox emails arrive in a callback, and only then can the received list be
        // compared with them.
        RoomDbHelper.getInstance().loadEmailsForSync(account.getFolderNameInbox(),
                account.getAccountEmail(), existingEmails -> {
                    handleNewMailsReceived(NewMailUtils.getNewEmails(emails, existingEmails), account);
                });
    }

    private void handleNewMailsReceived(List<Email> newEmails, Account account) {
        if (newEmails.isEmpty()) {
            Logger.verboseObjects("NewMailWatcherIntentService handleNewMailsReceived : no new email");
            return;
        }

        // The new emails are stored and KEY_NEW_EMAIL_RECEIVED is set before the notification
        // step. These steps therefore happen even when NotificationBuilder skips emails it has
        // already notified.
        RoomDbHelper.getInstance().saveEmails(newEmails);

        Paper.book().write("KEY_NEW_EMAIL_RECEIVED", true);

        saveEmailsLocally(newEmails, account);

        // Show notification
        NotificationBuilder.showNewEmailsNotification(this, account, newEmails);
    }

    private void saveEmailsLocally(List<Email> emails, Account account) {
        // Hands the emails to the inbox's EmailBodyLoader queue instead of loading their bodies
        // here.
        EmailBodyLoader.getInstance(account.getFolderNameInbox()).addToQueue(emails);
    }
}
