/*
 * Completion callback for the sign-out in signOutAndRevoke, and it is what opens Google's account
 * picker, so the picker waits until sign-out has finished.
 */
package com.email.mailonline.gmomail.userinterface.signin;

import app.util.Logger;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class SignOutListener implements OnCompleteListener<Void> {
    final SignInGoogleFragment fragment;

    SignOutListener(SignInGoogleFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
      // onComplete fires whether sign-out succeeded or failed, so the picker is launched in both
      // cases.
      fragment.logEvent("GOOGLE_SHOW_PERMISSION_API");

      Logger.verboseObjects("SignInGoogleFragment", "signOut: start Google sign out activity");
      fragment.launchSignInIntent();
    }
  }
