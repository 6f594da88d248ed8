/*
 * Sends a debounced click on the sound row to NotificationActivity.onClick, whose lnl_sound case
 * turns the stored sound flag on or off.
 */
package com.email.mailonline.gmomail.userinterface.setting.notificationsetting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SoundClickListener extends DebouncingOnClickListener {
    final NotificationActivity_ViewBinding binding;
    final NotificationActivity activity;

    SoundClickListener(NotificationActivity_ViewBinding binding, NotificationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
