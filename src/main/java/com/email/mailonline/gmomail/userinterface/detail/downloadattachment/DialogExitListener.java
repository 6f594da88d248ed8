/*
 * Dialog button handler for leaving the download screen: it closes the dialog, stops the download
 * task and then finishes the activity.
 */
package com.email.mailonline.gmomail.userinterface.detail.downloadattachment;

import android.content.DialogInterface;

class DialogExitListener implements DialogInterface.OnClickListener {
    final DownloadAttachmentActivity activity;

    DialogExitListener(DownloadAttachmentActivity downloadAttachmentActivity) {
        this.activity = downloadAttachmentActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        // The task is cancelled before finish() so no download work is left running for a screen
        // that is closing.
        this.activity.cancelDownloadTask();
        this.activity.finish();
    }
}
