package com.email.mailonline.gmomail.userinterface.setting.notificationsetting;

import android.widget.CompoundButton;

/**
 * Only restyles the dependent rows; toggleNotifyNewMail writes the preference before calling
 * setChecked.
 */
class NotifyNewMailListener implements CompoundButton.OnCheckedChangeListener {
    final NotificationActivity activity;

    NotifyNewMailListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.setSettingsEnabled(isChecked);
    }
}
