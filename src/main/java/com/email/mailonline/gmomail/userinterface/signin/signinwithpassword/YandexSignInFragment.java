/*
 * Yandex variant of the password sign-in screen, supplying protocol type 3, the provider name for
 * event names, and its title.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword;

import com.email.mailonline.gmomail.R;

public class YandexSignInFragment extends SignInWithPasswordFragment {
    @Override
    public int getProtocolType() {
        return 3;
    }

    @Override
    protected String getProviderName() {
        return "Yandex";
    }

    @Override
    protected int getTitleResId() {
        return R.string.sign_in_yandex;
    }
}
