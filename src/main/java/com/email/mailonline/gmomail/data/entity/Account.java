/*
 * Holds one mail account's identity, password, display data and the server names of its standard
 * folders, mostly as private fields behind plain getters and setters, plus two derived texts for
 * the screens. signedInTime, isStartTls, isImap and listAnotherFolder are public and are read or
 * written directly instead. listAnotherFolder holds the account's folders as EmailFolder objects.
 */
package com.email.mailonline.gmomail.data.entity;

import android.content.Context;
import android.text.TextUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.local.AccountManager2;

import java.util.ArrayList;

/**
 * A signed-in mailbox, one row of the Account table. accountType: 1 Gmail, 2 Outlook, 3 Yandex,
 * 4 Hotmail, 5 Yahoo, 6 AOL, 8 IMAP with manual settings.
 */
public class Account {
    /**
     * The address that Email, BlackContact, Signature and EmailAction store as accountEmail to
     * point back at this account; BlackContact also builds its primaryKey from it.
     */
    private String accountEmail;
    private int accountType;
    public long signedInTime;
    private String fullName;
    private String firstName;
    private String lastName;
    private String thumbnailUrl;
    private String password;
    // A new account signs with the sent-from line, which the composer turns into the app's footer.
    private String signature = AccountManager2.getSentFromSignature();
    private String folderNameInbox;
    private String folderNameSent;
    private String folderNameDraft;
    private String folderNameSpam;
    private String folderNameTrash;
    // Not a column; no outbox folder is read from the server.
    private String folderNameOutbox;
    // 1 or 0, stored as they are.
    public int isStartTls;
    /**
     * Like isStartTls, an int flag of 1 or 0 rather than a boolean.
     */
    public int isImap;
    /**
     * Null until a caller assigns it, since nothing in this class creates the list.
     */
    public ArrayList<EmailFolder> listAnotherFolder;

    public String getAccountEmail() {
        return accountEmail;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    /**
     * Returns the raw code; getTextMailType turns it into a readable service name.
     */
    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * A value set here replaces the sent-from default, which is only assigned when the object is
     * created.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getFolderNameInbox() {
        return folderNameInbox;
    }

    public void setFolderNameInbox(String folderNameInbox) {
        this.folderNameInbox = folderNameInbox;
    }

    public String getFolderNameSent() {
        return folderNameSent;
    }

    public void setFolderNameSent(String folderNameSent) {
        this.folderNameSent = folderNameSent;
    }

    public String getFolderNameDraft() {
        return folderNameDraft;
    }

    public void setFolderNameDraft(String folderNameDraft) {
        this.folderNameDraft = folderNameDraft;
    }

    public String getFolderNameSpam() {
        return folderNameSpam;
    }

    public void setFolderNameSpam(String folderNameSpam) {
        this.folderNameSpam = folderNameSpam;
    }

    public String getFolderNameTrash() {
        return folderNameTrash;
    }

    public void setFolderNameTrash(String folderNameTrash) {
        this.folderNameTrash = folderNameTrash;
    }

    public String getFolderNameOutbox() {
        return folderNameOutbox;
    }

    /**
     * The full name when there is one, otherwise the email address.
     */
    public String getDisplayInfo() {
        return TextUtils.isEmpty(fullName) ? accountEmail : fullName;
    }

    /**
     * The name of the mail service, by accountType; an unknown type gives an empty text.
     */
    public String getTextMailType(Context context) {
        // Each case reads a string resource through the given context, so the name follows that
        // context's resources. Codes without a case, such as 7 or 0, fall to default and give "",
        // because setAccountType stores any int unchecked.
        switch (accountType) {
            case 1:
                return context.getString(R.string.gmail);
            case 2:
                return context.getString(R.string.outlook);
            case 3:
                return context.getString(R.string.yandex);
            case 4:
                return context.getString(R.string.hotmail);
            case 5:
                return context.getString(R.string.yahoo);
            case 6:
                return context.getString(R.string.aol_mail);
            case 8:
                return context.getString(R.string.imap);
            default:
                return "";
        }
    }
}
