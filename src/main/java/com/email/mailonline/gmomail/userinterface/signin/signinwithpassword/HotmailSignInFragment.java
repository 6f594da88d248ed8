/*
 * Hotmail variant of the password sign-in screen, supplying protocol type 4, the provider name for
 * event names, and its title.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword;

import com.email.mailonline.gmomail.R;

public class HotmailSignInFragment extends SignInWithPasswordFragment {
    @Override
    public int getProtocolType() {
        return 4;
    }

    @Override
    protected String getProviderName() {
        return "Hotmail";
    }

    @Override
    protected int getTitleResId() {
        return R.string.sign_in_hotmail;
    }
}
