/*
 * Hosts the detail screen for one account. It reads the account id from the ACCOUNT_EXTRA intent
 * extra, stores it in the activity-scoped AccountDetailViewModel, and then adds
 * AccountDetailFragment, which loads and shows the account through that same view model. Without
 * the extra, the activity closes at once.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;

public class AccountDetailActivity extends BaseActivity {

    AccountDetailViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().hasExtra("ACCOUNT_EXTRA")) {
            String accountId = getIntent().getStringExtra("ACCOUNT_EXTRA");
            // Stores the id in the shared view model; the fragment gets the same instance through
            // this activity.
            purchaseItem(accountId);
            replaceFragmentNoAnim(R.id.fr_content, new AccountDetailFragment());
        } else {
            finish();
        }
    }

    public void purchaseItem(String item) {
        viewModel = ViewModelProviders.of(this).get(AccountDetailViewModel.class);
        viewModel.accountId.setValue(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Builds the intent onCreate expects; both must use the key ACCOUNT_EXTRA.
     */
    public static Intent createIntent(Context context, String accountId) {
        Intent intent = new Intent(context, AccountDetailActivity.class);
        intent.putExtra("ACCOUNT_EXTRA", accountId);
        return intent;
    }


}
