/*
 * Dialog button handler that only closes the dialog by cancelling it, leaving the activity and any
 * running download untouched.
 */
package com.email.mailonline.gmomail.userinterface.detail.downloadattachment;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final DownloadAttachmentActivity activity;

    DialogCancelListener(DownloadAttachmentActivity downloadAttachmentActivity) {
        this.activity = downloadAttachmentActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // cancel() also triggers any cancel listener registered on the dialog, unlike a plain
        // dismiss.
        dialogInterface.cancel();
    }
}
