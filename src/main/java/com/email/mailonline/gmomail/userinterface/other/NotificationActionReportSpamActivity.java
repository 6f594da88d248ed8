package com.email.mailonline.gmomail.userinterface.other;

/**
 *
 * An activity that covers 'Report spam' option of email status bar notification.
 *
 */
public class NotificationActionReportSpamActivity extends NotificationActionHandlerActivity {

}
