/*
 * Button handler for the forgot-password dialog; a click only asks the PIN fragment to start its
 * delayed reset countdown.
 */
package com.email.mailonline.gmomail.userinterface.lock.unlock;

import android.view.View;

class ForgotPassClickListener implements View.OnClickListener {

    final UnlockPinFragment pinFragment;

    ForgotPassClickListener(UnlockPinFragment pinFragment) {
        this.pinFragment = pinFragment;
    }

    @Override
    public void onClick(View v) {
        pinFragment.startUnlockCountdown();
    }
}
