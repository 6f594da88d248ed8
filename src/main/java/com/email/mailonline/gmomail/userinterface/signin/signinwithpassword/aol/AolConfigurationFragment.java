/*
 * Adapts the inherited configuration screen to another provider. setupTitle swaps in its own title
 * and start page, getRedirectParts returns the two URL prefixes handed to the inherited flow, and
 * getNextFragment moves on to a new sign-in screen.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.aol;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.base.BaseFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinyahoo.ConfigurationYahooFragment;

public class AolConfigurationFragment extends ConfigurationYahooFragment {
    @Override
    public void setupTitle() {
        tvTitle.setText(getString(R.string.title_config_aol));
        // The start URL is assigned inside setupTitle rather than in a field initializer, so it
        // takes effect only once setupTitle has run.
        yahooUrl = "https://login.aol.com/?done=https%3A%2F%2Flogin.aol.com%2Faccount%2Fsecurity%3F.scrumb%3D0";
    }

    @Override
    protected String[] getRedirectParts() {
        return new String[] {"https://login.aol.com/account/security?el", "done=https://www.aol"};
    }

    @Override
    protected BaseFragment getNextFragment() {
        // Passes false as the first-login flag, which AolSignInFragment stores in the new
        // fragment's arguments.
        return AolSignInFragment.updateSignInButton(false);
    }
}
