/*
 * Observable source that, on subscription, looks up one Account in the Room database by email,
 * using the folderName field as the key, then emits that account and completes.
 */
package com.email.mailonline.gmomail.userinterface.main;

import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class AccountLoadObservable implements ObservableOnSubscribe<Account> {

    final MainActivity activity;

    final String folderName;

    AccountLoadObservable(MainActivity activity, String folderName) {
        this.activity = activity;
        this.folderName = folderName;
    }

    @Override
    public void subscribe(ObservableEmitter<Account> e) {
        // A null result from the lookup reaches subscribers as an onError with a
        // NullPointerException, because RxJava 2 rejects null items.
        Account account = RoomDbHelper.getInstance().database.getAccountDao().getAccountByEmail(folderName);
        e.onNext(account);
        e.onComplete();
    }
}
