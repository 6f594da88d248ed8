/*
 * Outlook variant of the password sign-in screen; its protocol type 2 makes validateCredentials
 * apply the same domain check as Exchange.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword;

import app.util.AppUtils;

import com.email.mailonline.gmomail.R;

public class OutlookSignInFragment extends SignInWithPasswordFragment {
    @Override
    public void setupViews() {
        super.setupViews();
        // When AppUtils.isFeatureDisabled() is true, both fields are filled with fixed values and
        // sign-in starts at once, after the base setup has run.
        if (AppUtils.isFeatureDisabled()) {
            edtEmail.setText("tester@mail.example");
            edtPassword.setText("YOUR_PASSWORD");
            attemptSignIn();
        }
    }

    @Override
    public int getProtocolType() {
        return 2;
    }

    @Override
    protected String getProviderName() {
        return "Outlook";
    }

    @Override
    protected int getTitleResId() {
        return R.string.sign_in_outlook;
    }
}
