/*
 * Moves SigningInView's status text through a fixed series of messages on each countdown tick. It
 * reads the view's step and calls showStatus, which increments it.
 */
package com.email.mailonline.gmomail.userinterface.signin.customview;

import android.os.CountDownTimer;
import android.view.View;

import com.email.mailonline.gmomail.R;

// Advances the sign-in status message on every tick while the view is visible
class StatusCountDownTimer extends CountDownTimer {

    final SigningInView view;

    StatusCountDownTimer(SigningInView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (view.getVisibility() == View.VISIBLE) {
            // Each showStatus raises step by one, so ticks go connecting, authenticating, checking
            // credentials, still checking, then please_waiting from step 4 on.
            switch (view.step) {

                case 0:
                    view.showStatus(R.string.status_connecting);
                    break;

                case 1:
                    view.showStatus(R.string.status_authenticating);
                    break;

                case 2:
                    view.showStatus(R.string.status_checking_credentials);
                    break;

                case 3:
                    view.showStatus(R.string.status_still_checking);
                    break;

                default:
                    view.showStatus(R.string.status_please_waiting);
                    break;
            }
        } else {
            // The timer keeps running and step is unchanged, so the series resumes where it
            // stopped once the view is visible again.
            onFinish();
        }
    }

    @Override
    public void onFinish() {
        // Writes the text directly instead of calling showStatus, so step is not advanced.
        view.statusText.setText(view.getContext().getString(R.string.status_please_waiting));
    }
}
