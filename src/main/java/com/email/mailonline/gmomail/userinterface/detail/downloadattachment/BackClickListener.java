/*
 * Forwards a click on the view it is attached to into the save-to-device activity's back handling,
 * so that control behaves exactly like the system back key.
 */
package com.email.mailonline.gmomail.userinterface.detail.downloadattachment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SaveToDeviceActivity activity;

    BackClickListener(SaveToDeviceActivity saveToDeviceActivity) {
        this.activity = saveToDeviceActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
