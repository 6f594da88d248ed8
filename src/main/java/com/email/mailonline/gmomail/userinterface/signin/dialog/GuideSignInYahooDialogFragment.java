/*
 * Dialog fragment whose two text views and got-it button click are wired up by its generated view
 * binding.
 */
package com.email.mailonline.gmomail.userinterface.signin.dialog;

import android.support.v4.app.DialogFragment;
import android.widget.TextView;

public class GuideSignInYahooDialogFragment extends DialogFragment {

    TextView tvGuideContactEmail;

    TextView tvGuideSetting;

    public void onViewClicked() {
        throw null;
    }

}
