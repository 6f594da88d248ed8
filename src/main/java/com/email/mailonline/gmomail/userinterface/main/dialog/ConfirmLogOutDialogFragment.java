/*
 * Log-out confirmation dialog whose cancel and ok buttons its binding wires to onViewClicked.
 */
package com.email.mailonline.gmomail.userinterface.main.dialog;

import android.view.View;

import com.email.mailonline.gmomail.userinterface.base.BaseDialogFragment;

public class ConfirmLogOutDialogFragment extends BaseDialogFragment {
    public void onViewClicked(View view) {
        throw null;
    }
}
