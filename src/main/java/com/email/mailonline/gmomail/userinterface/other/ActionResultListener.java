/*
 * Runs once a notification action has finished: it shows a toast that matches the event, then
 * closes the handler activity's task.
 */
package com.email.mailonline.gmomail.userinterface.other;

import app.util.ToastUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.ActionEvent;
import com.email.mailonline.gmomail.common.EmailActionDispatcher;
import com.email.mailonline.gmomail.data.entity.Email;

import java.util.List;

class ActionResultListener extends EmailActionDispatcher.ActionCallback {

  final NotificationActionHandlerActivity activity;
  final ActionEvent event;

  ActionResultListener(NotificationActionHandlerActivity activity, ActionEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public void onActionCompleted(List<Email> affectedEmails) {
    // Only READ and SPAM get a toast; any other event shows nothing but still finishes below.
    switch (event) {

      case READ:
        ToastUtils.showToast(R.string.toast_marked_email_as_read);
        break;
      case SPAM:
        ToastUtils.showToast(R.string.toast_marked_email_as_spam);
        break;
    }

    // finishAffinity closes the handler activity and any activities below it in this task that
    // share its affinity.
    activity.finishAffinity();

  }
}
