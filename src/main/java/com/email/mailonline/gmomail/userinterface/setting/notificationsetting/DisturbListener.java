package com.email.mailonline.gmomail.userinterface.setting.notificationsetting;

import android.widget.CompoundButton;

import app.util.AppUtils;

/**
 * Saves the restriction and shows or hides the from/to rows, whether the switch itself or the row
 * (toggleDisturb) was tapped.
 */
class DisturbListener implements CompoundButton.OnCheckedChangeListener {
    final NotificationActivity activity;

    DisturbListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppUtils.setNotificationRestricted(isChecked);
        activity.updateDisturbVisibility(isChecked);
    }
}
