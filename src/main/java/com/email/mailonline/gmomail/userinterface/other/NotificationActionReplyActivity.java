package com.email.mailonline.gmomail.userinterface.other;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.email.mailonline.gmomail.userinterface.compose.ReplyAllActivity;

/**
 *
 * An activity that covers 'Reply' option of email status bar notification.
 *
 */
public class NotificationActionReplyActivity extends ReplyAllActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Cancelling comes after super.onCreate, so the reply screen is set up first. A missing id
    // extra cancels id 0.
    super.onCreate(savedInstanceState);

    // Cancel the notification
    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.cancel(getIntent().getIntExtra("EXTRA_KEY_NOTIFICATION_ID", 0));
  }
}
