/*
 * Prepares a reply to a stored email on top of the compose screen. onCreate starts an asynchronous
 * database load. On success, EmailSingleObserver stores the email and calls countScalableImages to
 * set up recipients, subject and focus, then prepareDraftSave to build the quote header.
 * buildComposeBody joins the typed body, the signature, the quote header and the original body in
 * a bordered block into fullBody, and the same quote can be previewed in a WebView. Several
 * methods read email without a null check, so they may run only after the load succeeds.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.View;

import app.util.AppUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.UiUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.data.entity.Contact;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.entity.EmailFolder;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;

import java.util.ArrayList;
import java.util.List;

public class ReplyActivity extends ComposeMailActivity {
    /**
     * Set by EmailSingleObserver on success; it is null until then.
     */
    public Email email;
    /**
     * Built by prepareDraftSave and null until it runs; buildComposeBody substitutes an empty
     * string in that case.
     */
    public String quoteHeader;
      /**
       * Wraps the original body in a div with a left border and indentation; with no email loaded
       * the block is empty.
       */
      private String buildQuotedBody() {
        return "<div style=\"border-left: 1px solid #4b89dc;padding-left: 8px;margin-left:6px;margin-right: 5px;\">\n" +
                ( this.email  != null ? this.email .body : "") + "</div>";
    }

    private void setupWebView() {
        // Overview mode with a wide viewport fits the whole quoted page into the view; pinch zoom
        // stays on while the zoom buttons are hidden.
        wvDetailReplyMail.getSettings().setLoadWithOverviewMode(true);
        wvDetailReplyMail.getSettings().setUseWideViewPort(true);
        wvDetailReplyMail.getSettings().setJavaScriptEnabled(false);
        wvDetailReplyMail.getSettings().setBuiltInZoomControls(true);
        wvDetailReplyMail.getSettings().setDisplayZoomControls(false);
    }

    final void showEmailDeletedAndFinish() {
        ToastUtils.showToast(R.string.this_email_has_been_deleted);
        finish();
    }

    @Override
    public void buildComposeBody() {
        // The typed text is linkified into spans and then converted to HTML, so URLs, addresses
        // and phone numbers become links.
        composeBody = edtComposeMail.getEditableText().toString();
        SpannableString content = new SpannableString(composeBody);
        Linkify.addLinks(content, Linkify.ALL);
        composeBody = Html.toHtml(content);

        String signature = edtSignature.getText().toString();
        // The stored sent-from text is swapped for the footer returned by getSentFromFooter.
        if (signature.contains(AccountManager2.getSentFromSignature())) {
            signature = signature.replace(AccountManager2.getSentFromSignature(), getSentFromFooter());
        }
        // The footer is replaced by a placeholder token before Linkify and Html.toHtml run, so
        // neither rewrites it; the block below puts the footer back afterwards.
        if (signature.contains(getSentFromFooter())) {//Replace link for sign
            signature = signature.replace(getSentFromFooter(), ":AndroidVnLinkKeyJDo:");
        }
        SpannableString signature2 = new SpannableString(signature);
        Linkify.addLinks(signature2, Linkify.ALL);
        String sign = Html.toHtml(signature2);
        if (sign.contains(":AndroidVnLinkKeyJDo:")) {//Replace link for sign
            sign = sign.replace(":AndroidVnLinkKeyJDo:", getSentFromFooter());
        }
        // fullBody is built in this order: body HTML, signature HTML, a break, the quote header or
        // an empty string, a break, then the bordered original.
        fullBody = composeBody + sign + "<br/>" + (quoteHeader != null ? quoteHeader : "") + "<br/>" + buildQuotedBody();
    }

    public void prepareDraftSave() {
        // -1 stands in as the date when no email is loaded.
        long emailDate = this.email != null ? this.email.dateLong : -1;
        // The header begins with a newline and ends with a colon, joining the formatted date,
        // titleFromReply and the sender address.
        quoteHeader = "\n" + StringUtils.joinStrings(new String[]{
                AppUtils.formatDate(MyApplication.getContext(), emailDate), titleFromReply,
                this.email != null ? this.email.fromAddress : ""}) + ":";
    }

    /**
     * Copies each CC contact with its name, skipping entries equal to the current account's
     * address; a list holding only the user gives an empty result.
     */
    public List<Contact> getCcContacts() {
        List<Contact> contacts = new ArrayList<>();
        String accountEmail = AccountManager2.getCurrentAccount().getAccountEmail();
        List<Contact> ccAddress = email.ccAddress;
        for (int i = 0; i < ccAddress.size(); i++) {
            if (!ccAddress.get(i).email.equals(accountEmail)) {
                Contact contact = new Contact(ccAddress.get(i).email);
                contact.name = ccAddress.get(i).name;
                contacts.add(contact);
            }
        }
        return contacts;
    }

    /**
     * Same filtering as getCcContacts, applied to the original To list.
     */
    public List<Contact> getToContacts() {
        List<Contact> contacts = new ArrayList<>();
        String accountEmail = AccountManager2.getCurrentAccount().getAccountEmail();
        List<Contact> toAddress = email.toAddress;
        for (int i = 0; i < toAddress.size(); i++) {
            if (!toAddress.get(i).email.equals(accountEmail)) {
                Contact contact = new Contact(toAddress.get(i).email);
                contact.name = toAddress.get(i).name;
                contacts.add(contact);
            }
        }
        return contacts;
    }

    /**
     * Finds the first entry in listAnotherFolder whose folderType is 2 and reports whether the
     * email's folderName equals that folder's apiName. It returns false when the list is null or
     * has no such entry.
     */
    public boolean isSentFolder() {
        List<EmailFolder> emailFolders = AccountManager2.getCurrentAccount().listAnotherFolder;
        if (emailFolders == null) {
            return false;
        }
        for (EmailFolder emailFolder : emailFolders) {
            if (emailFolder.folderType == 2) {
                return email.folderName.equals(emailFolder.apiName);
            }
        }
        return false;
    }

    /**
     * Runs once the email has loaded. A null subject becomes an empty string because
     * setReplySubject calls startsWith on it.
     */
    public void countScalableImages() {
        UiUtils.setViewsVisibility(View.VISIBLE, btnShowDetailMail);
        fillRecipients();
        if (email.subject == null) {
            email.subject = "";
        }
        setSubjectFromEmail(email.subject);
        focusComposeField();
        collectInputs();
    }

    public void fillRecipients() {
        // For an email in that folder the reply goes to its original To list; otherwise it goes to
        // the sender. ReplyAllActivity overrides this method.
        if (isSentFolder()) {
            itemTo.addContacts(email.toAddress);
        } else {
            itemTo.addNamedContact(email.fromAddress, email.fromName);
        }
    }

    public void loadEmailFromIntent(Intent intent) {
        String emailId = intent.getStringExtra("BUNDLE_KEY_EMAIL_ID");
        String folderName = intent.getStringExtra("BUNDLE_KEY_FOLDER_NAME");
        // The id and folder extras identify the email; EmailSingleObserver receives the result.
        RoomDbHelper.getInstance().loadEmail(emailId, folderName, new EmailSingleObserver(this));
    }

    public void focusComposeField() {
        edtComposeMail.requestFocus();
        // Places the caret at the start of the body field.
        edtComposeMail.setSelection(0);
    }

    public void showDetailMail() {
        UiUtils.setViewsVisibility(View.VISIBLE, lnlShowDetailMail);
        // The quote header is rebuilt on every opening, so the preview uses the current email and
        // titleFromReply.
        prepareDraftSave();
        setupWebView();
        loadDetailHtml(quoteHeader + buildQuotedBody());
        wvDetailReplyMail.setWebViewClient(new ReplyWebViewClient(this));
    }

    public void loadDetailHtml(String htmlBody) {
        // buildHtmlBody wraps the fragment as a full page; the base URL and history URL are null.
        wvDetailReplyMail.loadDataWithBaseURL(null, AppUtils.buildHtmlBody(htmlBody), "text/html", "UTF-8", null);
    }

    public void setSubjectFromEmail(String subjectFromEmail) {
        setReplySubject(subjectFromEmail, titleReply0, titleReply);
    }

    @Override
    public void onClickShowAttachedMail() {
        // Hiding only changes visibility, so opening the preview again reloads it through
        // showDetailMail.
        if (lnlShowDetailMail.getVisibility() == View.VISIBLE) {
            lnlShowDetailMail.setVisibility(View.GONE);
        } else {
            showDetailMail();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The load only starts here; recipient and subject fields are filled later, when the
        // result arrives.
        loadEmailFromIntent(getIntent());
        btnShowDetailMail.setVisibility(View.VISIBLE);
    }

      /**
       * Counts repeated reply1 prefixes and turns them into a numbered reply3 prefix. For example,
       * with reply1 "Re:" and reply3 "Re", the subject "Re: Re: Hi" is stripped twice, so i is 2
       * and the result joins "Re[3]:" with "Hi".
       */
      public void setReplySubject(String subject, String reply3, String reply1) {
        int i = 0;
        while (subject.startsWith(reply1)) {
            subject = subject.substring(reply1.length()).trim();
            i++;
        }
        if (i > 0) {
            String title = reply3 + "[" + (i + 1) + "]:";
            edtSubject.setText(StringUtils.joinStrings(new String[]{title, subject}));
        } else {
            // With no leading reply1, an existing counter is incremented, so "Re[2]: Hi" becomes
            // "Re[3]: Hi". If the character after "[" is not a digit, parsing throws and the
            // subject is kept unchanged.
            String reply3Pre = reply3+"[";
            if(subject.startsWith(reply3Pre) && subject.contains("]:")){
                try {
                    String number = subject.charAt(reply3Pre.length())+"";
                    int newNumber = Integer.parseInt(number)+1;
                    String run = newNumber+"";
                    // only the counter digit right after the prefix is replaced
                    subject = subject.substring(0, reply3Pre.length()) + run + subject.substring(reply3Pre.length() + 1);
                    edtSubject.setText(subject);
                }catch (Exception e){
                    edtSubject.setText(subject);
                }
            }else {
                // A subject with neither form simply gets reply1 joined in front of it.
                String title = reply1;
                edtSubject.setText(StringUtils.joinStrings(new String[]{title, subject}));
            }
        }
    }
}
