/*
 * Sends a debounced click on the 'from' row to NotificationActivity.onClick, whose
 * lnl_disturb_from case opens the time picker for the stored 'from' time.
 */
package com.email.mailonline.gmomail.userinterface.setting.notificationsetting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DisturbFromClickListener extends DebouncingOnClickListener {
    final NotificationActivity_ViewBinding binding;
    final NotificationActivity activity;

    DisturbFromClickListener(NotificationActivity_ViewBinding binding, NotificationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
