/*
 * Dialog fragment with one click handler that receives clicks from both its retry and
 * manual-configs buttons.
 */
package com.email.mailonline.gmomail.userinterface.signin.dialog;

import android.view.View;

import com.email.mailonline.gmomail.userinterface.base.BaseDialogFragment;

public class SuggestManuallyConfigsDialogFragment extends BaseDialogFragment {

    public void onViewClicked(View view) {
        throw null;
    }

}
