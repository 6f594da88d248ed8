/*
 * PIN unlock screen built on the shared PIN-setup fragment. A correct PIN hands control to
 * UnlockAppActivity; a wrong one clears the input and shows the forgot-password link. The link
 * opens a dialog whose button starts a 3000 ms timer that is chained into ResetPinSubscriber, and
 * the success and error consumers close the progress dialog. The subscription is held in a
 * CompositeDisposable that is created in onActivityCreated, so that callback must run before
 * startUnlockCountdown.
 */
package com.email.mailonline.gmomail.userinterface.lock.unlock;

import android.os.Bundle;
import android.view.View;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.lock.setup.BaseSetupPinCodeFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import app.util.AppUtils;
import app.util.DialogFactory;
import app.util.ToastUtils;

public class UnlockPinFragment extends BaseSetupPinCodeFragment {

    private CompositeDisposable disposables;

    // After a short delay the stored accounts are removed and the app lock is reset.
    final void startUnlockCountdown() {
        showProgress();
        disposables.add(Observable.timer(3000, TimeUnit.MILLISECONDS)
                .flatMap(new DelayedResetMapper(this))
                .subscribe(new UnlockSuccessConsumer(this), new UnlockErrorConsumer(this)));
    }

    @Override
    public void onPasscodeEntered(String passCode) {
        super.onPasscodeEntered(passCode);
        // The PIN is compared as a plain string with the stored unlock password. The cast expects
        // the host to be UnlockAppActivity.
        if (passCode.equals(AppUtils.getPasswordToUnlockApp())) {
            ((UnlockAppActivity) getActivity()).onUnlockSuccess();
        } else {
            ToastUtils.showToast(R.string.please_try_again);
            passcodeView.clearInput();
            tvForgotPass.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackClicked() {
        super.onBackClicked();
        if (getActivity() != null) {
            // finishAffinity finishes this activity and the activities below it in the task that
            // share its affinity, so backing out of the lock screen does not return to them.
            getActivity().finishAffinity();
        }
    }

    @Override
    protected void onForgotPassClicked() {
        super.onForgotPassClicked();
        DialogFactory.showForgotPasswordDialog(getActivity(), R.string.str_fogot_pass, R.string.str_content_forgot_pass, new ForgotPassClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvHintPass.setText(getString(R.string.str_hint_password));
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes a countdown that is still pending, so the reset does not run after the
        // fragment is destroyed.
        disposables.clear();
    }
}
