package com.email.mailonline.gmomail.userinterface.setting.notificationsetting;

import android.widget.CompoundButton;

import app.util.AppUtils;

/**
 * Saves the sound setting and updates its text, whether the switch itself or the row
 * (toggleSound) was tapped.
 */
class SoundListener implements CompoundButton.OnCheckedChangeListener {
    final NotificationActivity activity;

    SoundListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppUtils.setNotifySoundEnabled(isChecked);
        activity.updateSoundText(isChecked);
    }
}
