package com.email.mailonline.gmomail.userinterface.setting.notificationsetting;

import android.widget.CompoundButton;

import app.util.AppUtils;

/**
 * Saves the setting and restyles the dependent rows, whether the switch itself or the button
 * (toggleNotifyNewMail) was tapped.
 */
class NotifyNewMailListener implements CompoundButton.OnCheckedChangeListener {
    final NotificationActivity activity;

    NotifyNewMailListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppUtils.setNotifyNewMailEnabled(isChecked);
        activity.setSettingsEnabled(isChecked);
    }
}
