/*
 * Receives the result of the attachment fetch that ForwardActivity.saveDraft starts for
 * attachments lacking a local path, and finishes the draft save once the files arrive. The fetched
 * files are appended to the attachments that already had a path, that list becomes the activity's
 * attachFiles, and the draft is built before the activity closes.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.text.TextUtils;

import app.util.ToastUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.DownloadCallback;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;

import java.util.ArrayList;
import java.util.List;

class AttachmentDownloadCallback extends DownloadCallback<List<EmailAttachmentFile>> {
  final ForwardActivity forwardActivity;

  /**
   * Holds the attachments that already had a path when saveDraft ran; the fetched files are
   * appended to this list.
   */
  final ArrayList attachments;

  AttachmentDownloadCallback(ForwardActivity forwardActivity, ArrayList attachments) {
    this.forwardActivity = forwardActivity;
    this.attachments = attachments;
  }

  @Override
  public void onStart() {
    // progressDialog3 is assigned in saveDraft just before this callback is handed to MailModel.
    forwardActivity.progressDialog3.show();
  }

  @Override
  public void onPostExecute(List<EmailAttachmentFile> result) {
    boolean isCheck = true;
    // If any fetched file still has neither path, the draft is not built, and the toast and finish
    // below are skipped.
    for (EmailAttachmentFile file : result){
      if (TextUtils.isEmpty(file.path) && TextUtils.isEmpty(file.getPathDownloaded())){
        isCheck = false;
        break;
      }
    }

    if (isCheck){
      attachments.addAll(result);
      forwardActivity.attachFiles = attachments;
      forwardActivity.buildDraftEmail();
    }

    // The dialog is dismissed whether or not the draft was built.
    try {
      if (forwardActivity.progressDialog3 != null && forwardActivity.progressDialog3.isShowing()) {
        forwardActivity.progressDialog3.dismiss();
      }
    } catch (Exception e) { }

    if (isCheck) {
      ToastUtils.showToast(R.string.mgs_confirm_save_draft);
      forwardActivity.finish();
    }
  }

  @Override
  public void onProgress(Integer result) {
  }
}
