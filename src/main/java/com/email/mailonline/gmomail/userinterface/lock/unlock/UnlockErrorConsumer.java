/*
 * Error handler for the delayed reset: it dismisses the progress shown when the countdown began
 * and logs the failure message under the FORGOT_PASS tag.
 */
package com.email.mailonline.gmomail.userinterface.lock.unlock;

import io.reactivex.functions.Consumer;

import app.util.Logger;

class UnlockErrorConsumer implements Consumer<Throwable> {

    final UnlockPinFragment pinFragment;

    UnlockErrorConsumer(UnlockPinFragment pinFragment) {
        this.pinFragment = pinFragment;
    }

    @Override
    public void accept(Throwable throwable) {
        pinFragment.dismissProgress();
        Logger.debugObjects("FORGOT_PASS", throwable.getMessage());
    }
}
