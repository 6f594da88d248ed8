/*
 * Dialog button handler that dismisses the dialog, cancels pending MailModel requests and closes
 * the compose activity; dismissing first keeps the dialog from outliving the activity's window.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.content.DialogInterface;

import mail.model.MailModel;

class DismissAndExitListener implements DialogInterface.OnClickListener {
  final ComposeMailActivity activity;

  DismissAndExitListener(ComposeMailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    MailModel.cancelRequests();
    activity.finish();
  }
}
