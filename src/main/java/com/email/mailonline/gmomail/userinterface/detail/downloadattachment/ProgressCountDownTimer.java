/*
 * Countdown timer that animates download progress on the activity without reading real transfer
 * data: each tick adds a fixed step to the activity's byte counter and refreshes the percent text
 * and progress bar, never reaching the full size.
 */
package com.email.mailonline.gmomail.userinterface.detail.downloadattachment;

import android.os.CountDownTimer;

import app.util.FileUtils;

class ProgressCountDownTimer extends CountDownTimer {
    final DownloadAttachmentActivity activity;

    /**
     * j is the total run time and j2 the tick interval, both in milliseconds, handed straight to
     * CountDownTimer.
     */
    ProgressCountDownTimer(DownloadAttachmentActivity downloadAttachmentActivity, long j, long j2) {
        super(j, j2);
        this.activity = downloadAttachmentActivity;
    }

    @Override
    public void onTick(long j) {
        // Advances the displayed progress by 1/60 of the file size per tick
        if (this.activity.bytesDownloaded + (this.activity.attachment.getSize() / 60L) < this.activity.attachment.getSize()) {
            DownloadAttachmentActivity downloadAttachmentActivity = this.activity;
            downloadAttachmentActivity.bytesDownloaded = downloadAttachmentActivity.bytesDownloaded + (this.activity.attachment.getSize() / 60L);
            this.activity.tvPercent.setText(FileUtils.formatSizeRatio(this.activity.bytesDownloaded, this.activity.attachment.getSize()));
            // Example: size 6000 gives a step of 100; after 30 ticks the counter is 3000, and with
            // a max of 100 the bar gets 3000*100/6000 = 50, multiplied in long before dividing so
            // no fraction is lost early.
            this.activity.prgDownload.setProgress((int) (this.activity.bytesDownloaded * this.activity.prgDownload.getMax() / this.activity.attachment.getSize()));
        }
    }

    /**
     * Nothing happens at the end; the display stays at the last tick's values.
     */
    @Override
    public void onFinish() {

    }
}
