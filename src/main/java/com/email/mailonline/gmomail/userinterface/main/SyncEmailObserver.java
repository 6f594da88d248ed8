/*
 * RxJava observer for a mailbox sync that writes its results back into the MailFragment passed in.
 * It registers its subscription with the fragment's disposables, clears the fragment's syncing
 * flag on a result or an error, saves and shows the emails, and stops the refresh indicator. The
 * view model's filter decides the path. Unfiltered results are saved with a third saveEmails
 * argument of true. Filtered results are capped, saved with false, and the indicator is stopped
 * after a delay. Errors are reported to Crashlytics with the account's domain, and the list's
 * load-more state is reset.
 */
package com.email.mailonline.gmomail.userinterface.main;

import app.util.EmailHelper;
import app.util.ListUtils;
import app.util.Logger;
import mail.model.MailModel;
import mail.model.MainModel;

import com.email.mailonline.gmomail.common.FilterType;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.local.AccountManager2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

class SyncEmailObserver implements Observer<List<Email>> {

    private final MailFragment fragment;

    SyncEmailObserver(MailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Adding the subscription to the fragment's disposables lets the fragment dispose of it
        // together with its other subscriptions.
        fragment.disposables.add(d);
    }

    @Override
    public void onNext(List<Email> emails) {
        Logger.debugObjects("MailFragment", "syncEmailObserver onNext: ", emails.size());
        fragment.syncing = false;
        // syncing has already been cleared above, so the flag is reset even when a busy fragment
        // drops the result.
        if (fragment.isBusy()) {
            return;
        }
        FilterType filter = fragment.mainViewModel.filterType;
        if (filter == FilterType.ALL) {
            fragment.stopRefreshing();
            MainModel.saveEmails(fragment.getFolderName(), emails, true);
        } else {
            emails = MailModel.filterEmails(emails, filter);
            // Filtered results are capped at the first 50. For example, 120 matches become indexes
            // 0 to 49, as a subList view of the filtered list.
            if (emails.size() > 50) {
                emails = emails.subList(0, 50);
            }
            MainModel.saveEmails(fragment.getFolderName(), emails, false);
            // Stop refreshing after a short delay
            Completable.complete().delay(2000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> fragment.stopRefreshing())
                    .subscribe();
        }

        // An empty result leaves the adapter's current rows unchanged. The adapter field is
        // null-checked before use.
        if (ListUtils.isNotEmpty(emails)) {
            if (fragment.adapter != null) {
                fragment.adapter.updateEmails(emails);
            }
        }

        // even don't have any mail, then we still have to update the timestamp
        fragment.saveSortPosition(System.currentTimeMillis());
    }

    @Override
    public void onError(Throwable e) {
        Logger.debugObjects("MailFragment", "syncEmailObserver onError: ", e.getMessage());
        // The report message joins the domain of the current account's address with the error's
        // toString and its message.
        com.crashlytics.android.Crashlytics.logException(new Throwable("syncEmailError " +
                EmailHelper.getDomain(AccountManager2.getCurrentAccountEmail()) + e.toString() + " " + e.getMessage()));
        fragment.syncing = false;
        fragment.stopRefreshing();
        // recyclerView is null-checked before its load-more state is reset.
        if (fragment.recyclerView != null) {
            fragment.recyclerView.resetLoadMore();
        }
    }

    @Override
    public void onComplete() {
        Logger.debugObjects("MailFragment", "onComplete: ");
        // Only stops the refresh indicator. syncing is cleared in onNext and onError, not here.
        fragment.stopRefreshing();
    }
}
