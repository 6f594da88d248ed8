/*
 * Turns each tick of the unlock timer into a new Observable that runs the reset through
 * ResetPinSubscriber. The tick value itself is never read.
 */
package com.email.mailonline.gmomail.userinterface.lock.unlock;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class DelayedResetMapper implements Function<Long, ObservableSource<Boolean>> {

    final UnlockPinFragment pinFragment;

    DelayedResetMapper(UnlockPinFragment pinFragment) {
        this.pinFragment = pinFragment;
    }

    @Override
    public ObservableSource<Boolean> apply(Long aLong) {
        return Observable.create(new ResetPinSubscriber(this));
    }
}
