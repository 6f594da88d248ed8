/*
 * Completion callback for the revoke-access task in signOutAndRevoke; it only writes a verbose log
 * entry, and the sign-in flow continues from the sign-out callback instead.
 */
package com.email.mailonline.gmomail.userinterface.signin;

import app.util.Logger;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class RevokeAccessListener implements OnCompleteListener<Void> {
    final SignInGoogleFragment fragment;

    RevokeAccessListener(SignInGoogleFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
      Logger.verboseObjects("SignInGoogleFragment", "revokeAccess");
    }
  }
