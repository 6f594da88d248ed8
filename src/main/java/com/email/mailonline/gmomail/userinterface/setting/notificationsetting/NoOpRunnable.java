/*
 * Runnable whose run body is empty; refreshAfterResume posts it to a Handler.
 */
package com.email.mailonline.gmomail.userinterface.setting.notificationsetting;

class NoOpRunnable implements Runnable {
    final NotificationActivity activity;

    NoOpRunnable(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // intentionally does nothing
    }
}
