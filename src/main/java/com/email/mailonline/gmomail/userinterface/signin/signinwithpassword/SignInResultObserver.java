/*
 * Receives the result of JavaMailService.connect on the main thread for
 * SignInWithPasswordFragment. A delivered account is passed to SignInActivity.signIn; an error is
 * logged and shown on the form. The subscription goes into the fragment's disposables, so
 * onDestroyView can cancel it.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.userinterface.signin.SignInActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeoutException;

class SignInResultObserver implements Observer<Account> {
    final SignInWithPasswordFragment fragment;
    final Bundle bundle;
    final String email;
    final String password;

    SignInResultObserver(SignInWithPasswordFragment fragment, Bundle bundle, String email, String password) {
        this.fragment = fragment;
        this.bundle = bundle;
        this.email = email;
        this.password = password;
    }

    @Override
    public void onNext(Account account) {
        // Drops the result when the fragment has no activity or is detached, since signIn goes
        // through the activity.
        if (fragment.getActivity() == null || !fragment.isAdded())
            return;
        fragment.logEvent("LOG_IN_" + fragment.getProviderName() + "_SUCCESS");
        ((SignInActivity) fragment.getActivity()).signIn(account);
        fragment.showSigningIn(false);
    }

    @Override
    public void onError(Throwable t) {
        Crashlytics.logException(t);
        // Timeouts get their own event; other failures log the failed event together with the
        // MAIL_DOMAIN bundle.
        if (t instanceof TimeoutException) {
            fragment.logEvent("LOG_IN_" + fragment.getProviderName() + "_TIMEOUT");
        } else {
            fragment.logFirebaseEvent("LOG_IN_" + fragment.getProviderName() + "_FAILED", bundle);
        }
        // Stores the attempted credentials in the shared view model before the error is shown.
        fragment.viewModel.savedEmail = email;
        fragment.viewModel.savedPassword = password;
        fragment.showSignInError(email, password, bundle);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        fragment.disposables.add(disposable);
    }

    @Override
    public void onComplete() {

    }

}
