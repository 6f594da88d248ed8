package com.email.mailonline.gmomail.userinterface.setting.notificationsetting;

import android.widget.CompoundButton;

/**
 * Only shows or hides the from/to rows; toggleDisturb writes the preference.
 */
class DisturbListener implements CompoundButton.OnCheckedChangeListener {
    final NotificationActivity activity;

    DisturbListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.updateDisturbVisibility(isChecked);
    }
}
