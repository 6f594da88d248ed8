package com.email.mailonline.gmomail.userinterface.other;

/**
 *
 * An activity that covers 'Mark as read' option of email status bar notification.
 *
 */
public class NotificationActionReadActivity extends NotificationActionHandlerActivity {

}
