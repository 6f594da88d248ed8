/*
 * Reads the email and attachment from the intent and either shows an existing local copy or starts
 * a download through MailModel. During a download, a countdown timer drives the progress bar
 * rather than the transfer itself. The current DownloadCallback also acts as the in-progress flag.
 * It decides what the download button does and whether back asks for confirmation. showDownloaded
 * and resetDownloadState switch the progress, labels and save button between the finished and idle
 * looks.
 */
package com.email.mailonline.gmomail.userinterface.detail.downloadattachment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.DialogFactory;
import app.util.FileUtils;
import app.util.ToastUtils;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.DownloadCallback;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;

import java.io.File;

import mail.model.MailModel;

/**
 * Downloads one attachment of an email ("SELECTED_EMAIL", "CURR_ATTACH_FILE") into the attachment
 * directory, then offers to open it or save a copy elsewhere on the device. A file already there
 * is not downloaded again.
 */
public class DownloadAttachmentActivity extends BaseActivity {
    /**
     * Timer tick length; 60 ticks make the 30-second span given to the progress timer.
     */
    private static final long TICK_MS = 500;

    TextView tvFileName;
    TextView tvFileSize;
    TextView tvPercent;
    ProgressBar prgDownload;
    Button btnDownload;
    Button btnSave;

    EmailAttachmentFile attachment;
    /**
     * Set to the full size once the file is present, and back to 0 whenever the download state
     * resets.
     */
    long bytesDownloaded;
    private Email email;
    private CountDownTimer progressTimer;
    /**
     * The callback of the running download; a result reaching any other callback is dropped.
     */
    private DownloadCallback<EmailAttachmentFile> downloadCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_attachment);
        ButterKnife.bind(this);
        email = getIntent().getParcelableExtra("SELECTED_EMAIL");
        attachment = (EmailAttachmentFile) getIntent().getSerializableExtra("CURR_ATTACH_FILE");
        tvFileName.setText(attachment.getName());
        tvFileSize.setText(FileUtils.formatSize(attachment.getSize()));
        // The local copy sits under the attachment directory at the attachment's key, so finding
        // that file skips the download.
        String localPath = FileUtils.joinPath(FileUtils.getAttachDir(), FileUtils.getFileKey(attachment));
        if (new File(localPath).exists()) {
            // Storing the found path on the attachment lets open and save use it.
            attachment.setPathDownloaded(localPath);
            showDownloaded();
        } else {
            startDownload();
        }
    }

    private void startDownload() {
        // Clears leftover progress and hides save first. The button is then relabelled stop, after
        // resetDownloadState set it to download.
        resetDownloadState();
        btnDownload.setText(R.string.stop);
        // The bar moves by the timer, since the server reports no reliable total.
        progressTimer = new ProgressCountDownTimer(this, 60 * TICK_MS, TICK_MS).start();
        // Each start builds a new callback and replaces the field. Results of an earlier download
        // that was stopped or restarted then fail the identity checks below.
        downloadCallback = new DownloadCallback<EmailAttachmentFile>() {
            @Override
            public void onComplete(EmailAttachmentFile file) {
                if (this != downloadCallback) return;
                // Clearing the callback first ends the in-progress state and stops the timer
                // before the screen switches to its downloaded look.
                cancelDownloadTask();
                attachment.setPathDownloaded(file.getPathDownloaded());
                showDownloaded();
            }

            @Override
            public void onError(String error) {
                if (this != downloadCallback) return;
                cancelDownloadTask();
                resetDownloadState();
                // After an error the button reads download again and save is hidden, so the next
                // press restarts the download.
                ToastUtils.showToast(R.string.m_get_file_not_success);
            }
        };
        MailModel.downloadAttachment(email, attachment, downloadCallback);
    }

    private boolean isDownloading() {
        return downloadCallback != null;
    }

    private void showDownloaded() {
        // The bar and percentage show completion from the known size, not from what the timer
        // reached.
        bytesDownloaded = attachment.getSize();
        prgDownload.setProgress(prgDownload.getMax());
        tvPercent.setText(FileUtils.formatSizeRatio(bytesDownloaded, attachment.getSize()));
        btnDownload.setText(R.string.open);
        btnSave.setVisibility(View.VISIBLE);
    }

    void cancelDownloadTask() {
        // Nulling the callback means any later result from the current download is ignored, and
        // the screen counts as idle.
        downloadCallback = null;
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    void resetDownloadState() {
        bytesDownloaded = 0;
        prgDownload.setProgress(0);
        tvPercent.setText("");
        btnDownload.setText(R.string.download);
        btnSave.setVisibility(View.GONE);
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_download:
                // Three-way button: while downloading it asks before stopping, with save visible
                // (file present) it opens the file, otherwise it starts a download.
                if (isDownloading()) {
                    DialogFactory.showConfirmDialog(this, R.string.title_stop_download, R.string.msg_stop_download,
                            new DialogStopListener(this), new DialogDismissListener(this));
                } else if (btnSave.getVisibility() == View.VISIBLE) {
                    openFile();
                } else {
                    startDownload();
                }
                break;
            case R.id.btn_save:
                // Hands the downloaded path to the folder picker, with the attachment key as the
                // name for the copy.
                Intent intent = new Intent(this, SaveToDeviceActivity.class);
                intent.putExtra(SaveToDeviceActivity.EXTRA_FILE_PATH, attachment.getPathDownloaded());
                intent.putExtra(SaveToDeviceActivity.EXTRA_FILE_NAME, FileUtils.getAttachmentKey(attachment));
                startActivity(intent);
                break;
        }
    }

    private void openFile() {
        // A media-store URI with read permission lets the viewer app read the file. If no app can
        // handle it, a toast is shown instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, FileUtils.getMediaStoreUri(this, new File(attachment.getPathDownloaded())));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(R.string.m_error_common);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving during a download needs confirmation; the dialog's listeners decide what happens
        // next.
        if (isDownloading()) {
            DialogFactory.showConfirmDialog(this, R.string.title_exit_download, R.string.msg_exit_download,
                    new DialogExitListener(this), new DialogCancelListener(this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and drops the callback, so no late result touches this screen's views.
        cancelDownloadTask();
        super.onDestroy();
    }
}
