/*
 * Abstract password sign-in screen for other mail providers. Its view binding sends taps on the
 * manual-configs link to onClickManualConfigs.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinothermail;

import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.SignInWithPasswordFragment;

public abstract class SignInOtherMailFragment extends SignInWithPasswordFragment {
    @Override
    protected int getTitleResId() {
        throw new AbstractMethodError();
    }

    @Override
    protected String getProviderName() {
        throw new AbstractMethodError();
    }

    public void onClickManualConfigs() {
        throw null;
    }
}
