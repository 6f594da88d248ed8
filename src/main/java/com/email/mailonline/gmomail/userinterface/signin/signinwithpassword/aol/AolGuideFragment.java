/*
 * Reuses the inherited guide screen for another provider. It rewrites the three texts, swaps the
 * image, supplies its own help link, and moves on to a fresh AolConfigurationFragment.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.aol;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.base.BaseFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinyahoo.GuideConfigurationYahooFragment;

public class AolGuideFragment extends GuideConfigurationYahooFragment {

    @Override
    public void setupViews() {
        // The other provider's strings are reused with the word replaced. replace is
        // case-sensitive and swaps every occurrence, so a string that spells the word in another
        // case keeps the old name.
        String str = getString(R.string.title_config_yahoo).replace("Yahoo", "Aol");
        tvTitle.setText(str);

        str = getString(R.string.welcom_to_yahoo_mail).replace("Yahoo", "Aol");
        tvContent1.setText(str);

        str = getString(R.string.str_mess_login_yahoo).replace("Yahoo", "Aol");
        tvContent2.setText(str);

        ivGuide.setImageResource(R.drawable.aol_guilde);
    }

    @Override
    protected BaseFragment getNextFragment() {
        // A new instance each time, so no state carries over from an earlier visit to the next
        // screen.
        return new AolConfigurationFragment();
    }

    @Override
    protected String getHelpUrl() {
        return "https://help.aol.com/articles/allow-apps-that-use-less-secure-sign-in";
    }
}
