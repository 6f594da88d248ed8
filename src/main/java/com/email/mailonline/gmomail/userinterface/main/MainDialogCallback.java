/*
 * Dialog button callback that forwards only a positive-button press to
 * ActivityUtils.handlePositiveAction with the MainActivity given at construction. Every other
 * button press does nothing.
 */
package com.email.mailonline.gmomail.userinterface.main;

import app.util.ActivityUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class MainDialogCallback implements MaterialDialog.SingleButtonCallback {

    private final MainActivity activity;

    MainDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            ActivityUtils.handlePositiveAction(activity);
        }
    }
}
