/*
 * Receives the inbox emails loaded by NewMailWatcherIntentService, keeps only the unread ones, and
 * passes them back to the service's checkForNewEmails with the account and whether the load
 * followed a sign-in. Errors are dropped, so a failed load ends the check without a notification.
 */
package com.email.mailonline.gmomail.services.newmailnoti;

import app.util.AppUtils;
import app.util.Logger;

import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Email;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class NewEmailsObserver implements Observer<List<Email>> {
    final NewMailWatcherIntentService service;
    final Account account;
    final boolean fromSignIn;

    NewEmailsObserver(NewMailWatcherIntentService service, Account account, boolean fromSignIn) {
        this.service = service;
        this.account = account;
        this.fromSignIn = fromSignIn;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(List<Email> emails) {
        Logger.verboseObjects("NewMailWatcherIntentService onSuccess", emails.size());

        // Check for new unread email
        List<Email> unreadEmails = AppUtils.getUnreadEmails(emails);
        // An empty unread list still reaches checkForNewEmails, where getNewEmails returns nothing
        // and no notification follows.
        service.checkForNewEmails(account, unreadEmails, fromSignIn);
    }

    @Override
    public void onError(Throwable e) {
        // Do nothing
    }

    @Override
    public void onComplete() {

    }
}
