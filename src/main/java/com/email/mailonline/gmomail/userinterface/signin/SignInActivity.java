/*
 * Base activity for the sign-in screens. onCreate sets the layout and places the subclass's
 * starting fragment, chosen by createFragment, in the container. Fragments report back through
 * signIn on success, which stores the account and moves to the main screen, or through
 * purchaseItem with an error message. removeYahooFragments lets a caller clear the Yahoo setup
 * screens from the fragment manager.
 */
package com.email.mailonline.gmomail.userinterface.signin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import app.util.Logger;
import app.util.ToastUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.userinterface.main.MainActivity;
import com.email.mailonline.gmomail.userinterface.signin.presenter.SignInPresenter;
import com.email.mailonline.gmomail.userinterface.signin.selectaccount.SelectAccountToSignInFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinyahoo.ConfigurationYahooFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinyahoo.GuideConfigurationYahooFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinyahoo.YahooSignInFragment;

public abstract class SignInActivity extends SignInPresenter {
  public void removeYahooFragments() {
    // Each matching fragment is removed in its own committed transaction, so one pass clears all
    // three Yahoo screen types that are present.
    for (Fragment f : getSupportFragmentManager().getFragments()) {
      if (f instanceof ConfigurationYahooFragment
          || f instanceof GuideConfigurationYahooFragment
          || f instanceof YahooSignInFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.remove(f);
        ft.commit();
      }
    }
  }

  public abstract SelectAccountToSignInFragment createFragment();

  @Override
  public void signIn(Account account) {
    Logger.debugObjects("SignInActivity", "onSignInSuccess");
    // The account is made current before MainActivity starts, so the new screen sees it.
    AccountManager2.setCurrentAccount(account);
    final Intent intent =
        new Intent(SignInActivity.this, MainActivity.class);
    intent.putExtra("EXTRA_START_FROM_SIGNING_IN", true);

    startActivity(intent);
    // Closes this activity and any activities below it in the same task, so Back from the main
    // screen cannot return to sign-in.
    finishAffinity();
  }

  @Override
  public void purchaseItem(String errorMessage) {
    ToastUtils.showToast(errorMessage);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(getContentLayoutResId());
    // The fragment is not added to the back stack, so Back on it leaves the activity instead of
    // showing an empty container.
    replaceFragmentNoBackStack(R.id.fl_fragment_container, createFragment());
  }

  public int getContentLayoutResId() {
    return R.layout.activity_sign_in;
  }
}
