/*
 * Logs a success event that records the account type, then defers to the shared sign-in, and
 * starts on the account-picking screen meant for adding another account.
 */
package com.email.mailonline.gmomail.userinterface.signin;

import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.userinterface.signin.selectaccount.SelectAccountToAddFragment;
import com.email.mailonline.gmomail.userinterface.signin.selectaccount.SelectAccountToSignInFragment;

public class AddAccountActivity extends SignInActivity {
  @Override
  public void signIn(Account account) {
    // The type is appended as-is, so an account of type 1 logs "ADD_ACCOUNT_SUCCESS_1".
    logEvent("ADD_ACCOUNT_SUCCESS_" + account.getAccountType());
    super.signIn(account);
  }

  @Override
  public SelectAccountToSignInFragment createFragment() {
    return new SelectAccountToAddFragment();
  }
}
