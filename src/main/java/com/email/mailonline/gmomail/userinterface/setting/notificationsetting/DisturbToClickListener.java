/*
 * Sends a debounced click on the 'to' row to NotificationActivity.onClick, whose lnl_disturb_to
 * case opens the time picker for the stored 'to' time.
 */
package com.email.mailonline.gmomail.userinterface.setting.notificationsetting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DisturbToClickListener extends DebouncingOnClickListener {
    final NotificationActivity_ViewBinding binding;
    final NotificationActivity activity;

    DisturbToClickListener(NotificationActivity_ViewBinding binding, NotificationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
