/*
 * Receives, on the main thread, the result of the manual sign-in started by
 * ManualSignInConfigsFragment.signIn. It registers its subscription in the fragment's disposables
 * and hands a successful account, with the entered configs, to onSignInSuccess. On error it
 * reports the exception to Crashlytics, shows a toast, and logs a Firebase event with the hosts
 * and ports. Both paths hide the splash.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinothermail;

import android.os.Bundle;

import app.util.ToastUtils;

import com.crashlytics.android.Crashlytics;
import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.SignInConfigs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeoutException;

class SignInResultObserver implements Observer<Account> {
    final ManualSignInConfigsFragment fragment;
    final SignInConfigs configs;

    SignInResultObserver(ManualSignInConfigsFragment fragment, SignInConfigs configs) {
        this.fragment = fragment;
        this.configs = configs;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registering lets onDestroyView cancel the call, so no callback reaches views that have
        // been unbound.
        fragment.disposables.add(d);
    }

    @Override
    public void onNext(Account account) {
        // Success handling runs before the splash is hidden.
        fragment.onSignInSuccess(account, configs);
        fragment.setSplashVisible(false);
    }

    @Override
    public void onError(Throwable e) {
        Crashlytics.logException(e);
        ToastUtils.showToast(R.string.signin_manual_failed);

        Bundle params = new Bundle();
        // Values are read from the fields again at error time. For example, host imap.example.com
        // with port 993 is logged as imap.example.com/993.
        params.putString("IMAP_INCOMING", fragment.edtImapHost.getText().toString() + "/" + fragment.edtImapPort.getText().toString());
        params.putString("SMTP_OUTGOING", fragment.edtSmtpHost.getText().toString() + "/" + fragment.edtSmtpPort.getText().toString());
        // Only a TimeoutException counts as a time-out; any other error, including one that wraps
        // a timeout, is logged as a failure.
        if (e instanceof TimeoutException) {
            fragment.logFirebaseEvent("SIGN_IN_IMAP_TIME_OUT", params);
        } else {
            fragment.logFirebaseEvent("SIGN_IN_IMAP_FAILED", params);
        }
        fragment.setSplashVisible(false);
    }

    @Override
    public void onComplete() {

    }
}
