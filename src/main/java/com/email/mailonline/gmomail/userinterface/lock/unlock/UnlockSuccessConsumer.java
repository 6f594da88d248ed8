/*
 * Success handler for the delayed reset: after ResetPinSubscriber emits, it dismisses the progress
 * dialog and sends the fragment on to the get-started flow.
 */
package com.email.mailonline.gmomail.userinterface.lock.unlock;

import io.reactivex.functions.Consumer;

class UnlockSuccessConsumer implements Consumer<Boolean> {

    final UnlockPinFragment pinFragment;

    UnlockSuccessConsumer(UnlockPinFragment pinFragment) {
        this.pinFragment = pinFragment;
    }

    @Override
    public void accept(Boolean aBoolean) {
        pinFragment.dismissProgress();
        pinFragment.goToGetStarted();
    }
}
