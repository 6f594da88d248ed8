/*
 * Specializes password sign-in for Yahoo, supplying the protocol type, title and provider name.
 * newInstance stores a first-login flag in the arguments, and onViewCreated reads it back and logs
 * a first or second attempt event. On a sign-in error, a first login slides in the Yahoo guide
 * screen, while a later attempt logs a failure event with the error extras. The web configuration
 * screen creates this fragment with false, so a failure after the configuration steps does not
 * loop back to the guide.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinyahoo;

import android.os.Bundle;
import android.view.View;

import app.util.Logger;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.base.BaseFragment;
import com.email.mailonline.gmomail.userinterface.signin.SignInActivity;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.SignInWithPasswordFragment;

public class YahooSignInFragment extends SignInWithPasswordFragment {
    /**
     * Stays true when the fragment has no arguments, because onViewCreated returns before reading
     * them.
     */
    private boolean firstLogin = true;

    /**
     * The flag travels in the arguments Bundle under the same key that onViewCreated reads.
     */
    public static YahooSignInFragment newInstance(boolean firstLogin) {
        YahooSignInFragment f = new YahooSignInFragment();
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_FIRST_LOGIN_YAHOO", firstLogin);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getProtocolType() {
        return 5;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_yahoo_mail;
    }

    @Override
    protected String getProviderName() {
        return "Yahoo";
    }

    @Override
    public void showSignInError(String errorMsg, String detail, Bundle extra) {
        super.showSignInError(errorMsg, detail, extra);
        // Example: newInstance(true) fails and shows the guide; the guide leads to
        // ConfigurationYahooFragment, which opens newInstance(false); a second failure takes the
        // else branch.
        if (firstLogin) {
            try {
                ((SignInActivity) getActivity()).replaceFragmentSlideIn(R.id.fl_fragment_container, createGuideFragment());
            } catch (Throwable e) {
                e.printStackTrace();
                Logger.errorObjects("SelectAccountToSignInFragment","showFragment: error", e.getMessage());
            }

        } else {
            // With the Yahoo provider name, the event is "LOG_IN_Yahoo_FAILED".
            logFirebaseEvent("LOG_IN_" + getProviderName() + "_FAILED", extra);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        // A Bundle without the key yields true, matching the field's default.
        firstLogin = getArguments().getBoolean("EXTRA_FIRST_LOGIN_YAHOO", true);

        if (firstLogin) {
            logEvent("SIGN_IN_YAHOO_1ST");
        } else {
            logEvent("SIGN_IN_YAHOO_2ND");
        }
    }

    /**
     * Kept overridable so a subclass can show another guide on a first-login error.
     */
    protected BaseFragment createGuideFragment() {
        return new GuideConfigurationYahooFragment();
    }
}
