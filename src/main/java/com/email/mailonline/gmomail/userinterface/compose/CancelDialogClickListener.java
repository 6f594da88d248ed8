/*
 * Handles the Cancel button of the wait dialog shown while attachments are fetched: it closes the
 * dialog, cancels pending MailModel requests and leaves the forward screen without building the
 * draft.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.content.DialogInterface;

import mail.model.MailModel;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
  final ForwardActivity activity;

  CancelDialogClickListener(ForwardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    MailModel.cancelRequests();
    activity.finish();
  }
}
