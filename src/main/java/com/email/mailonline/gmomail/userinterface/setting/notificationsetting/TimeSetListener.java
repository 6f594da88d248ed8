/*
 * Receives the time picked in the dialog from showTimePicker and stores it as minutes since
 * midnight, as 'from' or 'to' according to fromTime. It then redraws that time.
 */
package com.email.mailonline.gmomail.userinterface.setting.notificationsetting;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.util.AppUtils;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final NotificationActivity activity;
    final boolean fromTime;

    TimeSetListener(NotificationActivity activity, boolean fromTime) {
        this.activity = activity;
        this.fromTime = fromTime;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // For example, 22:30 gives 22 * 60 + 30 = 1350, which setTimeText turns back into "22:30".
        int timeSet = (hourOfDay * 60) + minute;
        if (fromTime) {
            AppUtils.setTimeFrom(timeSet);
        } else {
            AppUtils.setTimeTo(timeSet);
        }
        activity.setTimeText(timeSet, fromTime);
    }
}
