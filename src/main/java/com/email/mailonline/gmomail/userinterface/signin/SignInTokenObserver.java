/*
 * Receives the result of the token-and-connect chain started in handleSignInTask. Each emitted
 * account is reported as a success and any error as a failure, both through notifySignInResult. A
 * timeout is logged under its own event name so it can be told apart from other failures.
 */
package com.email.mailonline.gmomail.userinterface.signin;

import app.util.Logger;

import com.crashlytics.android.Crashlytics;
import com.email.mailonline.gmomail.data.entity.Account;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeoutException;

class SignInTokenObserver implements Observer<Account> {
    final SignInGoogleFragment fragment;

    SignInTokenObserver(SignInGoogleFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onNext(Account account) {
      fragment.logEvent("GOOGLE_SIGNIN_SUCCESS");
      SignInGoogleFragment.notifySignInResult(fragment, account, true);
    }

    @Override
    public void onError(Throwable t) {
      Logger.verboseObjects("SignInGoogleFragment", "handleAuthenGoogleResult onError: ", t,
          t.getMessage());
      // Every error is sent to Crashlytics before being classified.
      Crashlytics.logException(t);
      // Only TimeoutException gets the timeout event, and every other throwable logs the generic
      // failure event.
      if (t instanceof TimeoutException) {
        Logger.verboseObjects("SignInGoogleFragment", "onError: TimeoutException");
        fragment.logEvent("GOOGLE_SIGNIN_TIMEOUT");
      } else {
        fragment.logEvent("GOOGLE_SIGNIN_FAIL_EXCEPTION");
      }

      SignInGoogleFragment.notifySignInResult(fragment, null, false);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
      Logger.verboseObjects("SignInGoogleFragment", "getSignInByTokenObservable onSubscribe: ");
    }
  }
