/*
 * Dialog button handler that stops the download but keeps the screen open: it closes the dialog,
 * cancels the download task and then resets the activity's download state.
 */
package com.email.mailonline.gmomail.userinterface.detail.downloadattachment;

import android.content.DialogInterface;

class DialogStopListener implements DialogInterface.OnClickListener {
    final DownloadAttachmentActivity activity;

    DialogStopListener(DownloadAttachmentActivity downloadAttachmentActivity) {
        this.activity = downloadAttachmentActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        this.activity.cancelDownloadTask();
        // Runs after the task is cancelled, so the reset state is not changed again by that task.
        this.activity.resetDownloadState();
    }
}
