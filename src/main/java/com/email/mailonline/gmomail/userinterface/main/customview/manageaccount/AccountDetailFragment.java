/*
 * Shows the email, signature and type title of one account and reacts to four buttons. It shares
 * the activity's AccountDetailViewModel and refills its text views whenever the observed account
 * changes, keeping the latest account for the buttons. Back closes the activity, and next opens
 * the signature editor for the account's email. Set-default returns the email with EXTRA_SWITCH to
 * the caller. Delete shows a confirmation dialog whose confirm posts AccountResultRunnable after
 * 200 ms.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.DialogFactory;
import app.util.Logger;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.userinterface.base.BaseFragment;
import com.email.mailonline.gmomail.userinterface.setting.ChangeSignatureActivity;

public class AccountDetailFragment extends BaseFragment implements View.OnClickListener {
    TextView tvEmail;
    TextView tvSignature;
    TextView tvTitle;

    Unbinder unbinder;
    private AccountDetailViewModel viewModel;

    /**
     * Null until the first non-null account arrives; while it is null, the next and set-default
     * buttons do nothing.
     */
    Account account;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_account_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If inflation or binding throws, the error is logged and sent to Crashlytics, the
        // activity is finished and null is returned, so no view is shown.
        try {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            unbinder = ButterKnife.bind(this, view);
            return view;
        } catch (Throwable throwable) {
            Logger.errorObjects("DetailMailItemFragment", "onCreateView: error", throwable.getMessage());
            Crashlytics.logException(new Throwable("AccountDetailFragment onCreateView: error" + throwable.getMessage()));
            if (getActivity() != null) {
                getActivity().finish();
            }
            return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this is the instance in which AccountDetailActivity stored
        // the account id.
        viewModel = ViewModelProviders.of(getActivity()).get(AccountDetailViewModel.class);
        viewModel.account.observe(this, account -> {
            // A null value, such as an id with no stored account, leaves the texts as they were.
            if (account == null)
                return;
            this.account = account;
            tvEmail.setText(account.getAccountEmail());
            tvSignature.setText(account.getSignature());
            tvTitle.setText(this.account.getTextMailType(getActivity()));
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.btn_next:
            if (account == null) break;
            Intent intent = new Intent(getActivity(), ChangeSignatureActivity.class);
            intent.putExtra("EMAIL_EXTRA", account.getAccountEmail());
            startActivity(intent);
            break;
            case R.id.btn_set_default: {
                if (account == null) break;
                Intent intent1 = new Intent();
                // The caller receives the email under ACCOUNT_EXTRA and EXTRA_SWITCH set to true
                // with RESULT_OK.
                intent1.putExtra("ACCOUNT_EXTRA", account.getAccountEmail());
                intent1.putExtra("EXTRA_SWITCH", true);
                getActivity().setResult(Activity.RESULT_OK, intent1);
                getActivity().finish();
            }
            break;
            case R.id.btn_delete_account:
                // Confirming posts the runnable on a new Handler 200 ms later.
                DialogFactory.showDeleteAccountDialog(getActivity(), true, getString(R.string.m_delete_this_acc), getString(R.string.str_content_email),
                        getString(R.string.delete_account), getString(R.string.cancel), dialog -> new Handler().postDelayed(new AccountResultRunnable(AccountDetailFragment.this), 200));
                break;
        }
    }
}
