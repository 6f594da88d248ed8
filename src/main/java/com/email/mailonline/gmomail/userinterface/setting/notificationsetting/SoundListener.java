package com.email.mailonline.gmomail.userinterface.setting.notificationsetting;

import android.widget.CompoundButton;

/**
 * Only updates the sound text; toggleSound writes the preference.
 */
class SoundListener implements CompoundButton.OnCheckedChangeListener {
    final NotificationActivity activity;

    SoundListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.updateSoundText(isChecked);
    }
}
