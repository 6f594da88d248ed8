/*
 * On each broadcast, posts a fixed notification whose title, text and ticker come from string
 * resources and whose tap opens MainActivity with its parent activities on the back stack. On
 * Android O and later the notification gets a channel id, and that channel is created before the
 * notification is posted. The notification id is the constant 0, so each alarm replaces the
 * previous notification instead of adding another one.
 */
package com.email.mailonline.gmomail.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.main.MainActivity;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final int NOTIFICATION_ID = 0;

        Intent targetIntent = new Intent(context, MainActivity.class);

        // addParentStack puts MainActivity's declared parent activities under it, so Back from the
        // opened screen goes up through them.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(targetIntent);

        PendingIntent contentIntent = stackBuilder.getPendingIntent(0, 0);

        Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle(context.getResources().getString(R.string.str_notification_title))
                .setContentText(context.getResources().getString(R.string.str_notification_content))
                .setTicker(context.getResources().getString(R.string.str_notification_ticker))
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher))
                .setContentIntent(contentIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "com.email.mailonline.gmomail.channelId";
            builder.setChannelId(channelId);
        }

        Notification notification = builder.build();

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating a channel that already exists only updates its name and description, so
        // repeating this on every alarm is harmless. The id must match the one set on the builder
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "com.email.mailonline.gmomail.channelId";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(
                    channelId, "NotificationDemo", importance);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(NOTIFICATION_ID, notification);
    }
}
