/*
 * Builds and posts the notification for a batch of newly received emails.
 * showNewEmailsNotification picks the first email not yet notified, builds a notification for it
 * with buildNotification, and records the batch's ids and the notification id through
 * NewMailUtils. It then posts through postNotification, which sets the launcher badge to the batch
 * size and creates the sound-on or sound-off channel. Tapping the notification opens the detail
 * screen for the whole batch. The reply, mark-read and report-spam actions each open their own
 * activity with the chosen email and the notification id.
 */
package com.email.mailonline.gmomail.services.newmailnoti;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import app.util.AppUtils;
import app.util.EmailHelper;
import app.util.Logger;
import app.util.StringUtils;
import app.util.UiUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.ActionEvent;
import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.userinterface.detail.DetailMailContainerActivity;
import com.email.mailonline.gmomail.userinterface.other.NotificationActionReadActivity;
import com.email.mailonline.gmomail.userinterface.other.NotificationActionReplyActivity;
import com.email.mailonline.gmomail.userinterface.other.NotificationActionReportSpamActivity;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class NotificationBuilder {

    public static void showNewEmailsNotification(Context context, Account account, List<Email> newEmails) {
        int notificationId;
        // Returns null when the list is empty or every email in it was already notified.
        Email email = NewMailUtils.getFirstUninformedEmail(newEmails);

        // All email are informed, ignore this notification.
        if (email == null) {
            Logger.debugObjects("NotificationBuilder showNotificationForNewEmails : all email are informed");
            return;
        }

        // The cast keeps the low 32 bits of the current time in milliseconds, so the id can be
        // negative and differs between calls made in different milliseconds. A fresh id adds a new
        // notification instead of replacing the last one.
        notificationId = (int) System.currentTimeMillis();
        Notification notification = buildNotification(account, newEmails, email, context, R.layout.notification_new_email,
                notificationId);
        // The whole batch is marked, not only the chosen email. A later batch that repeats these
        // ids therefore notifies only for an email outside them, or not at all.
        NewMailUtils.saveInformedEmailIds(newEmails);
        NewMailUtils.savePushId(email.emailId, notificationId);
        postNotification(context, notificationId, notification, newEmails.size());
    }

    private static void postNotification(Context context, int notificationId, Notification notification, int totalEmail) {
        // The badge shows this batch's size, not a running total.
        ShortcutBadger.applyCount(context, totalEmail);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel id created here must equal the one buildNotification chose from the same
        // sound setting. Otherwise, on Android O and later, the notification points to a channel
        // that does not exist and is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (AppUtils.isNotifySoundEnabled()) {
                NotificationChannel channel = new NotificationChannel("channel_sound_on",
                        "Sound on",
                        NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            } else {
                NotificationChannel channel = new NotificationChannel("channel_sound_off",
                        "Sound off",
                        NotificationManager.IMPORTANCE_LOW);
                // Silent channel: no sound, lights or vibration.
                channel.setSound(null, null);
                channel.enableLights(false);
                channel.enableVibration(false);
                notificationManager.createNotificationChannel(channel);
            }
        }

        notificationManager.notify(notificationId, notification);
    }

    /**
     * Requires listEmail to be non-empty, because its first element supplies the folder. The
     * caller guarantees this, since a null result from getFirstUninformedEmail
     * would have ended the call.
     */
    public static Notification buildNotification(Account currentAccount,
                                                 List<Email> listEmail,
                                                 Email email,
                                                 Context context,
                                                 int layoutId,
                                                 int notificationId) {
        //Format Content
        String content;
        String initial;
        Bitmap avatar;
        Notification notification;

        String channelId;
        if (AppUtils.isNotifySoundEnabled()){
            channelId = "channel_sound_on";
        } else {
            channelId = "channel_sound_off";
        }

        if (!StringUtils.isBlank(email.subject)) {
            content = email.subject;
        } else {
            content = MyApplication.getInstance().getString(R.string.m_no_subject_mail);
        }

        // The title and the avatar letter both come from the sender's display info. For example,
        // "mail team" gives the initial "M" after upper-casing. Empty info gives no letter, so the
        // notification has no large icon.
        if (!TextUtils.isEmpty(EmailHelper.toAccount(email).getDisplayInfo())) {
            initial = EmailHelper.toAccount(email).getDisplayInfo().substring(0, 1);
        } else {
            initial = "";
        }

        initial = initial.toUpperCase();

        avatar = null;
        if (!TextUtils.isEmpty(initial)) {
            avatar = UiUtils.createLetterBitmap(context, initial, 17);
        }


        //Create Notification
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);

        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setContentTitle(EmailHelper.toAccount(email).getDisplayInfo());
        notificationBuilder.setContentText(content);
        // The sub-text is the receiving account's address, not the sender's.
        notificationBuilder.setSubText(currentAccount.getAccountEmail());
        if (avatar != null) {
            notificationBuilder.setLargeIcon(avatar);
        }
        notificationBuilder.setColor(AppUtils.getColorById(R.color.colorPrimary));

        NotificationCompat.BigTextStyle notiStyle = new NotificationCompat.BigTextStyle();
        // The expanded text is the subject, or its fallback string, followed by the email's
        // snippet on the next line.
        notiStyle.bigText(content + "\n" + email.snippet);
        notificationBuilder.setStyle(notiStyle);

        notificationBuilder.setAutoCancel(true);

        //Set Intent when notification is clicked; each intent's request code is its notification's
        //id, so a newer notification does not rewrite the extras of an older one
        PendingIntent mainPendingIntent =
                PendingIntent.getActivity(context, notificationId, buildDetailIntent(listEmail, context),
                        PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(mainPendingIntent);

        //Add actions: reply, mark as read and report spam
        PendingIntent replyPendingIntent = buildReplyPendingIntent(context, email, notificationId);
        notificationBuilder.addAction(0, AppUtils.getStringById(R.string.notification_action_reply),
                replyPendingIntent);

        PendingIntent readPendingIntent = buildActionPendingIntent(context, ActionEvent.READ, email, notificationId);
        notificationBuilder.addAction(0, AppUtils.getStringById(R.string.notification_action_mark_read),
                readPendingIntent);

        PendingIntent reportSPAMPendingIntent = buildActionPendingIntent(context, ActionEvent.SPAM, email, notificationId);
        notificationBuilder.addAction(0, AppUtils.getStringById(R.string.notification_action_report_spam),
                reportSPAMPendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        } else {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        // Below Android O these defaults decide sound and vibration; on O and later the channel's
        // settings apply instead.
        if (AppUtils.isNotifySoundEnabled()) {
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        } else {
            notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
        }

        notification = notificationBuilder.build();
        return notification;
    }

    private static PendingIntent buildActionPendingIntent(Context context,
                                                          ActionEvent event,
                                                          Email email,
                                                          int notificationId) {
        // Only READ and SPAM set a target activity, and the callers here pass only those two.
        Intent actionIntent = null;
        switch (event) {
            case READ:
                actionIntent =
                        new Intent(context,
                                NotificationActionReadActivity.class);
                break;
            case SPAM:
                actionIntent =
                        new Intent(context,
                                NotificationActionReportSpamActivity.class);
                break;
        }
        actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The whole Email goes into the extras here, while the reply intent carries only its id
        // and folder name.
        actionIntent.putExtra("BUNDLE_KEY_EMAIL", email);
        actionIntent.putExtra("EXTRA_KEY_ACTION_EVENT", event);
        actionIntent.putExtra("EXTRA_KEY_NOTIFICATION_ID", notificationId);

        // Read and spam share the request code but target different activities, so their
        // PendingIntents stay distinct.
        return PendingIntent.getActivity(context, notificationId, actionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Opens NotificationActionReplyActivity with the email id, folder name and notification id as
     * extras. Like the other actions, its request code is the notification id.
     */
    private static PendingIntent buildReplyPendingIntent(Context context, Email email,
                                                         int notificationId) {
        Intent replyIntent =
                new Intent(context, NotificationActionReplyActivity.class);
        replyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        replyIntent.putExtra("BUNDLE_KEY_EMAIL_ID", email.emailId);
        replyIntent.putExtra("BUNDLE_KEY_FOLDER_NAME", email.folderName);
        replyIntent.putExtra("EXTRA_KEY_NOTIFICATION_ID", notificationId);

        return PendingIntent.getActivity(context, notificationId, replyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Passes the ids of every email in the batch with position 0, so the detail screen starts at
     * the first email in list order. The folder also comes from that first email.
     */
    private static Intent buildDetailIntent(List<Email> listEmail, Context context) {
        Intent detailIntent = new Intent(context, DetailMailContainerActivity.class);
        detailIntent.putExtra("BUNDLE_KEY_LIST_EMAIL_IDS_TO_SHOW_DETAIL",
                AppUtils.getEmailIds(listEmail));
        detailIntent.putExtra("BUNDLE_KEY_POSITION_OF_EMAIL_TO_SHOW_DETAIL",
                0);
        detailIntent.putExtra("BUNDLE_KEY_FOLDER_API_NAME", listEmail.get(0).folderName);
        detailIntent.putExtra("BUNDLE_KEY_FOLDER_TYPE", 1);
        detailIntent.putExtra("EXTRA_START_FROM_NOTIFICATION", true);
        // NEW_TASK lets the activity start from a notification outside any existing task.
        // SINGLE_TOP reuses an instance already on top instead of creating another.
        detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return detailIntent;
    }
}
