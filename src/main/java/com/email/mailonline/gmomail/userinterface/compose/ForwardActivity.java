/*
 * Forward variant of the reply compose screen. It numbers the forward prefix in the subject,
 * writes a quoted header of the original sender, first recipient, date and subject, and carries
 * the original attachments over. Saving a draft first fetches any attachment without a local file,
 * through AttachmentDownloadCallback, and builds the draft only when every attachment has a path.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import mail.model.MailModel;
import app.util.AppUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;

import java.util.ArrayList;

public class ForwardActivity extends ReplyActivity{

    /**
     * Created in saveDraft only when attachments must be fetched; AttachmentDownloadCallback shows
     * and dismisses it.
     */
    ProgressDialog progressDialog3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setSubjectFromEmail(String rawSubject) {
        setReplySubject(rawSubject, titleFwd0, titleFwd);
    }

    @Override
    protected String getServerId() {
        return email.emailId;
    }

    @Override
    protected String getFolderName(){
        if (email != null && !TextUtils.isEmpty(email.folderName))
            return email.folderName;
        return "";
    }

    @Override
    public void fillRecipients(){ }

    @Override
    public void setReplySubject(String rawSubject,String title0, String title) {
        // Each leading title is stripped and counted. With two of them the subject becomes title0
        // followed by "[3]:" joined to the rest, the number being one more than the prefixes
        // found.
        int numberRefer = 0;
        while (rawSubject.startsWith(title)){
            rawSubject = rawSubject.substring(title.length()).trim();
            numberRefer++;
        }

        if (numberRefer > 0){
            String subject = title0+"["+(numberRefer+1)+"]:";
            edtSubject.setText(StringUtils.joinStrings(new String[]{subject, rawSubject}));
        } else {
            String prefix = title0 +"[";
            // A subject already in the numbered form has its counter raised: title0 + "[2]: hi"
            // becomes title0 + "[3]: hi". Only the single character after the bracket is read, and
            // a non-digit there makes parseInt throw, which keeps the subject unchanged.
            if (rawSubject.startsWith(prefix) && rawSubject.contains("]:")){
                try {
                    String number = ""+rawSubject.charAt(prefix.length());
                    String numberNew = ""+(Integer.parseInt(number)+1);
                    // only the counter right after the prefix is replaced
                    edtSubject.setText(prefix + numberNew + rawSubject.substring(prefix.length() + 1));
                }catch (Exception ex){
                    edtSubject.setText(rawSubject);
                }
            } else{
                edtSubject.setText(StringUtils.joinStrings(new String[]{title, rawSubject}));
            }
        }
    }

    @Override
    public void focusComposeField() {

    }

    @Override
    public void saveDraft() {
        collectInputs();
        boolean isCheck = true;

        ArrayList<EmailAttachmentFile> downloadAttachs = new ArrayList<>();
        ArrayList<EmailAttachmentFile> uploadAttachs = new ArrayList<>();
        // Attachments with neither a local path nor a downloaded path must be fetched before the
        // draft can be built; the rest go into the list handed to the callback.
        if (attachFiles != null && attachFiles.size() > 0){
            for (EmailAttachmentFile file : attachFiles){
                if (TextUtils.isEmpty(file.path) && TextUtils.isEmpty(file.getPathDownloaded())){
                    isCheck = false;
                    downloadAttachs.add(file);
                } else {
                    uploadAttachs.add(file);
                }
            }
        }

        if (downloadAttachs.size() > 0){
            progressDialog3 = new ProgressDialog(this);
            progressDialog3.setMessage(getString(R.string.status_please_waiting));
            progressDialog3.setCancelable(false);
            progressDialog3.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new CancelDialogClickListener(this));
            MailModel.uploadAttachments(email.emailId, email.folderName, downloadAttachs , new AttachmentDownloadCallback(this, uploadAttachs));
        }
        // When anything must be fetched, the build is skipped here, and the callback builds the
        // draft, shows the toast and finishes after the fetch.
        if(isCheck){
            buildDraftEmail();

            ToastUtils.showToast(R.string.mgs_confirm_save_draft);
            finish();
        }
    }

    @Override
    public void prepareDraftSave() {
        String strTo = "<"+getString(R.string.title_no_to_account)+">";
        // With no recipients on the original mail, the header shows the no-recipient label in
        // angle brackets.
        if (email.toAddress != null && !email.toAddress.isEmpty())
            strTo = email.toAddress.get(0).email;
        String[] arr = new String[]{titleForwardFirst, email.fromAddress, titleFwdTo, strTo, titelDateFwd,  AppUtils.formatDate(MyApplication.getInstance(),email.dateLong), titleSubjectFwd, email.subject};
        quoteHeader = "\n"+ StringUtils.joinStrings(arr)+"\n";
    }

    @Override
    public void countScalableImages() {
        super.countScalableImages();
        if(email.attachFiles != null && email.attachFiles.size()>0){
            for(int i=0;i<email.attachFiles.size();i++){
                addAttachmentIfNew(email.attachFiles.get(i));
            }
            refreshAttachmentList();
        }

        showDetailMail();
    }
}
