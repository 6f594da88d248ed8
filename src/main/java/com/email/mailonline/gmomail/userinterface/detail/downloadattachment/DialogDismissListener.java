/*
 * Dialog button handler that closes the dialog by cancelling it and does nothing else to the
 * activity or the download.
 */
package com.email.mailonline.gmomail.userinterface.detail.downloadattachment;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final DownloadAttachmentActivity activity;

    DialogDismissListener(DownloadAttachmentActivity downloadAttachmentActivity) {
        this.activity = downloadAttachmentActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // cancel() also triggers any cancel listener registered on the dialog.
        dialogInterface.cancel();
    }
}
