/*
 * Handles the result of an attachment download for a draft. onStart shows the activity's progress
 * dialog, and onSuccess checks each returned attachment for a usable path. When all of them have
 * one, they are appended to the pending list, which becomes the activity's attachFiles before
 * buildDraftEmail runs; a saved-draft toast then shows and the activity finishes. When any
 * attachment lacks both paths, nothing is saved and the screen stays open. The dialog is dismissed
 * in both cases.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.text.TextUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.DownloadCallback;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class DraftSaveCallback extends DownloadCallback<List<EmailAttachmentFile>> {
    final ComposeMailActivity hostActivity;
    final ArrayList pendingAttachments;
    DraftSaveCallback(ComposeMailActivity activity, ArrayList list) {
        super();
        hostActivity = activity;
        pendingAttachments = list;
    }
    @Override
    public void onStart() {
        hostActivity.progressDialog2.show();
    }
    @Override
    public void onSuccess(Object o) {
        // 1 means every attachment so far is usable. An attachment passes if its path or its
        // downloaded path is non-empty, so an empty path with downloaded path "/x" still passes.
        // The scan stops at the first attachment with neither.
        int allValid = 1;
        List<EmailAttachmentFile> loadedAttachments = ((List)o);
        Iterator iterator = loadedAttachments.iterator();
        while (iterator.hasNext()) {
            EmailAttachmentFile attachmentFile = (EmailAttachmentFile)iterator.next();
            if(TextUtils.isEmpty(attachmentFile.path) && TextUtils.isEmpty(attachmentFile.getPathDownloaded())) {
                allValid = 0;
                break;
            }
        }
        if (allValid!=0){
            pendingAttachments.addAll(loadedAttachments);
            hostActivity.attachFiles = pendingAttachments;
            hostActivity.buildDraftEmail();
        }

        // Any exception from dismissing is ignored, so the toast and finish below still run.
        try {
            if (hostActivity.progressDialog2!=null &&
                    hostActivity.progressDialog2.isShowing()){
                hostActivity.progressDialog2.dismiss();
            }
        }catch (Exception ex){
        }
        if (allValid==0){
            return;
        }
        ToastUtils.showToast(R.string.msg_save_draft);
        hostActivity.finish();
    }

    /**
     * Progress updates are ignored; only the dialog shown in onStart signals work in progress.
     */
    @Override
    public void onProgress(Integer integer) {

    }

}
