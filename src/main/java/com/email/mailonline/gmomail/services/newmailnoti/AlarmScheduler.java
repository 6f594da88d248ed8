/*
 * Sets one repeating wake-up alarm that broadcasts to AlarmReceiver at about 8:30:00 three days
 * from now, and then every three days after that. The PendingIntent uses request code 190 with
 * FLAG_UPDATE_CURRENT, so every call refers to the same alarm. Each call cancels that alarm and
 * sets it again only if alarms are enabled.
 */
package com.email.mailonline.gmomail.services.newmailnoti;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.util.AppUtils;

import com.email.mailonline.gmomail.services.AlarmReceiver;

import java.util.Calendar;

public class AlarmScheduler {
    public static void scheduleRepeatingAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                190, new Intent(context, AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT);

        alarmManager.cancel(pendingIntent);
        // The cancel runs first, so an alarm set earlier stops once alarms are turned off.
        if (!AppUtils.isAlarmEnabled()) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        Calendar calendarFuture = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DATE);
        int notificationDayStep = 3;
        int notificationDay = currentDay + notificationDayStep;
        int notificationHour = 8;
        int notificationMinute = 30;
        int notificationSecond = 00;
        // Calendar is lenient by default, so a day past the month's end rolls over. For example,
        // on the 30th of a 31-day month, 30 + 3 = 33 becomes the 2nd of the next month.
        calendarFuture.set(Calendar.DATE, notificationDay);
        calendarFuture.set(Calendar.HOUR_OF_DAY, notificationHour);
        calendarFuture.set(Calendar.MINUTE, notificationMinute);
        calendarFuture.set(Calendar.SECOND, notificationSecond);

        // Set alarm: alarm time + 3 days
        long INTERVAL_DAY = 1000 * 60 * 60 * 24 * 3;
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendarFuture.getTimeInMillis(),
                INTERVAL_DAY, pendingIntent);
    }
}
