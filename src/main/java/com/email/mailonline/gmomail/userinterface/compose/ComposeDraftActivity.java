/*
 * Opens a saved draft for editing. onCreate reads an email id and a folder name from the launching
 * intent and asks RoomDbHelper to load that email, passing a ComposeDraftObserver bound to this
 * activity to receive the result. collectRecipients copies a loaded draft's recipients, body,
 * subject and attachments into the inherited compose fields. showEmailDeletedMessage shows a toast
 * and closes the screen. On back press the user is asked whether to update the draft: one choice
 * calls saveDraft, the other finishes without saving.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.content.Intent;
import android.os.Bundle;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;

import app.util.DialogFactory;
import app.util.StringUtils;
import app.util.ToastUtils;

public class ComposeDraftActivity extends ComposeMailActivity {

    /**
     * khi email bị xoá thì xuất thông báo ra và đóng activity
     *
     */
    final void showEmailDeletedMessage() {
        ToastUtils.showToast(R.string.this_email_has_been_deleted);
        finish();
    }

    /**
     * load lên email mà user muốn chỉnh sửa
     */
    public void loadDraftFromIntent(Intent intent) {
        String emailId = intent.getStringExtra("BUNDLE_KEY_EMAIL_ID");

        String folderName = intent.getStringExtra("BUNDLE_KEY_FOLDER_NAME");
        // The load result comes back through the observer, not as a return value, so nothing is
        // filled in when this method returns.
        RoomDbHelper.getInstance().loadEmail(emailId, folderName, new ComposeDraftObserver(this));
    }

    @Override
    public void onBackPressed() {
        DialogFactory.showConfirmDialog(
                this, R.string.update_draft, R.string.msg_confirm_update_draft_mail,
                (dialog, which) -> saveDraft(),
                (dialog, which) -> ComposeDraftActivity.this.finish()
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        loadDraftFromIntent(intent);
    }

    /**
     * đổ dữ liệu của draft lên màn hình soạn thư
     * @param email email mà user sửa lại
     */
    public void collectRecipients(Email email) {
        draftEmail = email;
        draftEmail.isSaveLocal = false;
        if (draftEmail.toAddress != null && !draftEmail.toAddress.isEmpty()) {
            itemTo.addContacts(email.toAddress);
        }

        if (draftEmail.ccAddress != null && !draftEmail.ccAddress.isEmpty()) {
            itemCc.addContacts(draftEmail.ccAddress);
            itemCc.requestFocus();
        }

        if (draftEmail.bccAddress != null && !draftEmail.bccAddress.isEmpty()) {
            itemBcc.addContacts(draftEmail.bccAddress);
            itemBcc.requestFocus();
        }

        if (!StringUtils.isEmpty(draftEmail.body)) {

            // The HTML body becomes trimmed plain text, then each occurrence of the current
            // signature and of the sent-from footer is replaced by one space, which keeps those
            // parts out of the editable text; for example "Hi SIG" becomes "Hi  ".
            String bodyTrim = StringUtils.fromHtml(draftEmail.body).toString().trim()
                    .replace(signature, " ")
                    .replace(getSentFromFooter(), " ");

            edtComposeMail.getText().insert(0, bodyTrim);
            edtSubject.requestFocus();
        }

        if (!StringUtils.isEmpty(email.subject)) {
            edtSubject.setText(email.subject);
            edtSubject.requestFocus();
            edtSubject.setSelection(email.subject.length());
        }

        if (email.attachFiles != null && email.attachFiles.size() > 0) {
            for (EmailAttachmentFile attachmentFile : email.attachFiles) {
                addAttachmentIfNew(attachmentFile);
            }
            // The list is refreshed once, after all attachments have been offered, rather than
            // once per file.
            refreshAttachmentList();
        }

        // Focus requests run in order (cc, bcc, subject, then this one), so the last request wins:
        // an empty To field takes focus over everything else, and otherwise the subject keeps it
        // when a body or subject was set.
        if (itemTo.hasNoContacts()) {
            itemTo.requestFocus();
        }

        collectInputs();
    }
}
