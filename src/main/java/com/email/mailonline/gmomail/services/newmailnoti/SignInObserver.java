/*
 * Continues a new-mail check after NewMailWatcherIntentService had to sign in. On success it
 * fetches the inbox with the signed-in flag set. On failure it only logs the error to Crashlytics,
 * so that check ends without fetching.
 */
package com.email.mailonline.gmomail.services.newmailnoti;

import app.util.Logger;

import com.crashlytics.android.Crashlytics;
import com.email.mailonline.gmomail.data.entity.Account;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SignInObserver implements Observer<Account> {
    final NewMailWatcherIntentService service;

    SignInObserver(NewMailWatcherIntentService service) {
        this.service = service;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Account account) {
        Logger.debugLog("DevLog", "NewMailWatcherIntentService signin onSuccess");
        service.fetchInboxEmails(account, true);
    }

    @Override
    public void onError(Throwable e) {
        Crashlytics.logException(e);
    }

    @Override
    public void onComplete() {

    }
}
