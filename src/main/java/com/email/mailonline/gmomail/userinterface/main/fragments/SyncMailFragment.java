/*
 * Mail list fragment whose checkAndSyncEmails shows the refresh indicator, sets syncing, and picks
 * one of three sync sources. The result is delivered on the main thread to the observer from
 * createEmailsObserver.
 */
package com.email.mailonline.gmomail.userinterface.main.fragments;

import app.util.AppUtils;
import app.util.Logger;
import mail.imap.sync.JavaMailService;

import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.userinterface.main.MailFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import java.util.List;

public class SyncMailFragment extends MailFragment {
    @Override
    public void checkAndSyncEmails() {
        Logger.debugObjects("MailFragment", "checkAndSyncEmails: ");
        showRefreshIndicator();
        syncing = true;
        Observable<List<Email>> observable;
        // After editing, the current account signs in again before syncing. Clearing isEditing
        // makes the next check skip this branch.
        if (mainViewModel.isEditing) {
            mainViewModel.isEditing = false;
            observable = AccountManager2.signInWithCurrentAccount()
                    .flatMap(account -> getSyncEmailObservable());
        } else if (AppUtils.isStartFromSignIn(getActivity())) {
            observable = getSyncEmailObservable();
        } else {
            // Otherwise the sync runs only if the mail service reports a connection. Without one,
            // an observable completes at once with no emails, and take(1) keeps only the first
            // emitted list.
            observable = JavaMailService.getInstance().isConnected()
                    .flatMap(isConnected -> {
                        Logger.debugObjects("MailFragment", "checkAndSyncEmails: isConnected ", isConnected);
                        if (isConnected) {
                            return getSyncEmailObservable();
                        } else {
                            return Observable.create((ObservableOnSubscribe<List<Email>>) ObservableEmitter::onComplete);
                        }
                    })
                    .take(1L);
        }
        // syncing is also cleared on completion, because the no-connection branch completes
        // without calling onNext. Work runs on the io scheduler, and the observer is called on the
        // main thread, where it touches views.
        observable
                .doOnComplete(() -> syncing = false)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this.createEmailsObserver());
    }

}
