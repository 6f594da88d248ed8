/*
 * Exchange variant of the password sign-in screen, supplying protocol type 2, the provider name
 * for event names, and its title.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword;

import com.email.mailonline.gmomail.R;

public class ExchangeSignInFragment extends SignInWithPasswordFragment {
    @Override
    public int getProtocolType() {
        return 2;
    }

    @Override
    protected String getProviderName() {
        return "Exchange";
    }

    @Override
    protected int getTitleResId() {
        return R.string.sign_in_exchange_email;
    }


}
