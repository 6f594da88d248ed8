/*
 * Hosts the signature editor for one account. The account email goes into an activity-scoped
 * AccountDetailViewModel as accountId. A SignatureFragment is then shown in fr_signature, and an
 * ad loads into the ads container. The back key is passed to the fragment rather than closing the
 * activity directly.
 */
package com.email.mailonline.gmomail.userinterface.setting;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.ViewGroup;

import app.util.AdHelper;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;
import com.email.mailonline.gmomail.userinterface.main.customview.manageaccount.AccountDetailViewModel;
import com.email.mailonline.gmomail.userinterface.main.customview.manageaccount.SignatureFragment;

public class ChangeSignatureActivity extends BaseActivity {

  // DATA
  private String email;
  AccountDetailViewModel viewModel;
  SignatureFragment signatureFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_signature);
    ButterKnife.bind(this);
    // The view model's accountId is set before the fragment is created and added.
    setupViewModel();
    signatureFragment = new SignatureFragment();
    replaceFragmentNoAnim(R.id.fr_signature, signatureFragment);
    AdHelper.showAd(this, (ViewGroup) findViewById(R.id.fl_ads_container));
  }

  private void setupViewModel() {
    viewModel = ViewModelProviders.of(this)
      .get(AccountDetailViewModel.class);
    // An explicit EMAIL_EXTRA takes precedence; with no extra, or no intent, the current account's
    // email is used.
    if (getIntent() != null && getIntent().hasExtra("EMAIL_EXTRA")) {
      email = getIntent().getStringExtra("EMAIL_EXTRA");
    } else {
      email = AccountManager2.getCurrentAccountEmail();
    }
    viewModel.accountId.setValue(email);
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is not called, so the activity closes only if finishWithResult closes
    // it; the fragment is assigned in onCreate, so the guard only matters before that.
    if (signatureFragment != null) {
      signatureFragment.finishWithResult();
    }
  }
}
