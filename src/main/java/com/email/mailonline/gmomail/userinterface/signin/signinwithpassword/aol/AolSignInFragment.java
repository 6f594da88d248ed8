/*
 * Adapts the inherited password sign-in screen to another provider by overriding its name, title
 * resource, protocol type, guide screen and help link. updateSignInButton is the factory that sets
 * the first-login argument.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.aol;

import android.os.Bundle;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.base.BaseFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinyahoo.YahooSignInFragment;

public class AolSignInFragment extends YahooSignInFragment {
    /**
     * Creates and returns a new fragment whose arguments carry isFirstLogin;
     * AolConfigurationFragment calls it with false.
     */
    public static AolSignInFragment updateSignInButton(boolean isFirstLogin) {
        Bundle args = new Bundle();
        AolSignInFragment fragmentSignInYahoo = new AolSignInFragment();
        // Arguments are attached in the factory, before the fragment is added, because Android
        // allows setArguments only before the fragment's state is saved.
        args.putBoolean("EXTRA_FIRST_LOGIN_YAHOO", isFirstLogin);
        fragmentSignInYahoo.setArguments(args);
        return fragmentSignInYahoo;
    }

    @Override
    protected String getProviderName() {
        return "Aol";
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_aol_mail;
    }

    @Override
    public int getProtocolType() {
        return 6;
    }

    @Override
    protected BaseFragment createGuideFragment() {
        return new AolGuideFragment();
    }

    @Override
    protected String getHelpUrl() {
        return "https://help.aol.com/articles/allow-apps-that-use-less-secure-sign-in";
    }
}
