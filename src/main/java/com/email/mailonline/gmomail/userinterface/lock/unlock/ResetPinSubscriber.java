/*
 * Source for the Observable that DelayedResetMapper creates on each countdown tick; when
 * subscribed it performs the reset steps in order, then emits one true value and completes.
 */
package com.email.mailonline.gmomail.userinterface.lock.unlock;

import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.util.AppUtils;

class ResetPinSubscriber implements ObservableOnSubscribe<Boolean> {

    final DelayedResetMapper mapper;

    ResetPinSubscriber(DelayedResetMapper mapper) {
        this.mapper = mapper;
    }

    // Drops the stored accounts, signs out and turns the app lock off.
    @Override
    public void subscribe(ObservableEmitter<Boolean> e) {
        RoomDbHelper.getInstance().database.getAccountDao()
                .deleteAll();
        AccountManager2.signOut(AccountManager2.getCurrentAccount());
        AppUtils.setUnlockAppEnabled(false);
        // One true item reaches UnlockSuccessConsumer once. If any step above throws,
        // Observable.create sends the exception to UnlockErrorConsumer instead.
        e.onNext(true);
        e.onComplete();
    }
}
