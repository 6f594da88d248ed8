package com.email.mailonline.gmomail.userinterface.main;

import android.view.View;

import app.util.AppUtils;

/**
 * Update button of the update dialog: opens the app's store page, where the newer version is.
 */
class UpdateClickListener implements View.OnClickListener {
    final MainActivity activity;

    UpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openStorePage(activity);
    }
}
