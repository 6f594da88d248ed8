/*
 * Sign-in screen whose first fragment is the plain account chooser, with no other change to the
 * shared sign-in behaviour.
 */
package com.email.mailonline.gmomail.userinterface.signin;

import android.os.Bundle;

import com.email.mailonline.gmomail.userinterface.signin.selectaccount.SelectAccountForSignInFragment;

public class GetStartedActivity extends SignInActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public SelectAccountForSignInFragment createFragment() {
    return new SelectAccountForSignInFragment();
  }
}
