/*
 * Google sign-in screen opened for a Gmail address typed into the password form. It reads the
 * address from the activity-scoped SignInViewModel and preselects that account in the sign-in
 * options when the device holds an account with exactly that name; otherwise it uses the parent's
 * options. Its view starts with the container hidden and the signing-in view shown.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.email.mailonline.gmomail.userinterface.signin.SignInGoogleFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

public class PreselectedAccountSignInFragment extends SignInGoogleFragment {
    private SignInViewModel viewModel;

    @Override
    public GoogleSignInOptions buildSignInOptions(String[] scopes) {
        AccountManager am = (AccountManager) getActivity().getSystemService(Context.ACCOUNT_SERVICE);
        Account[] accounts = am.getAccounts();
        boolean accountFound = false;
        // Compares each device account name with viewModel.email by exact, case-sensitive
        // equality; viewModel must already have been set in onActivityCreated.
        for (int i = 0; i < accounts.length; i++) {
            if (accounts[i].name.equals(viewModel.email)) {
                accountFound = true;
                break;
            }
        }
        if (accountFound) {
            // Only the first entry of scopes is requested, so scopes must hold at least one
            // element.
            return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .setAccountName(viewModel.email)
                    .requestScopes(new Scope(scopes[0]))
                    .build();
        } else {
            return super.buildSignInOptions(scopes);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(SignInViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        llContainer.setVisibility(View.GONE);
        signingInView.setVisibility(View.VISIBLE);
    }
}
