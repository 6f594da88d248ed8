/*
 * Sends a debounced click on the back button to NotificationActivity.onClick, which picks the
 * action by view id; DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.email.mailonline.gmomail.userinterface.setting.notificationsetting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final NotificationActivity_ViewBinding binding;
    final NotificationActivity activity;

    BackClickListener(NotificationActivity_ViewBinding binding, NotificationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
