package com.email.mailonline.gmomail.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A mail in one folder of one account; one row of the Email table, keyed by (emailId,
 * folderName). type is 1 for a mail of its folder's own list (what the list shows, drafts
 * saved here too) and 3 for one that a filter or search brought; clearing removes types 2 and 3.
 * Parcelable, as notifications hand it to their action handler.
 */
public class Email implements Parcelable {
    public String emailId;
    public boolean isUnRead;
    public boolean isFlagged;
    public boolean isContainAttachment;
    public long dateLong;
    public String snippet;
    public String subject;
    public String accountEmail;
    public String body;
    public String date;
    public String fromAddress;
    public String fromName;
    public String subjectRemoveAccent;
    public String fromNameRemoveAccent;
    public String snippetRemoveAccent;
    public String folderName;
    public int type;
    // Starts empty: a new mail's To list is filled in place (share and mailto intents).
    public ArrayList<Contact> toAddress = new ArrayList<>();
    public ArrayList<Contact> ccAddress;
    public ArrayList<Contact> bccAddress;
    public ArrayList<EmailAttachmentFile> attachFiles;
    public String emailServerId;
    public int syncWithServerState;
    // Not columns: whether a draft is only kept on the device, and the list's selection mark.
    public boolean isSaveLocal;
    public boolean isSelected;

    public Email(String emailId) {
        this.emailId = emailId;
    }

    /**
     * A copy of other; the lists are shared, not copied.
     */
    public Email(Email other) {
        this(other.emailId);
        isUnRead = other.isUnRead;
        isFlagged = other.isFlagged;
        isContainAttachment = other.isContainAttachment;
        dateLong = other.dateLong;
        snippet = other.snippet;
        subject = other.subject;
        accountEmail = other.accountEmail;
        body = other.body;
        date = other.date;
        fromAddress = other.fromAddress;
        fromName = other.fromName;
        subjectRemoveAccent = other.subjectRemoveAccent;
        fromNameRemoveAccent = other.fromNameRemoveAccent;
        snippetRemoveAccent = other.snippetRemoveAccent;
        folderName = other.folderName;
        type = other.type;
        toAddress = other.toAddress;
        ccAddress = other.ccAddress;
        bccAddress = other.bccAddress;
        attachFiles = other.attachFiles;
        emailServerId = other.emailServerId;
        syncWithServerState = other.syncWithServerState;
        isSaveLocal = other.isSaveLocal;
    }

    public boolean isSpam() {
        return type == 4;
    }

    /**
     * How many addresses received the mail in To and Cc.
     */
    public int numberOfReceiveMails() {
        return (toAddress == null ? 0 : toAddress.size()) + (ccAddress == null ? 0 : ccAddress.size());
    }

    @SuppressWarnings("unchecked")
    protected Email(Parcel in) {
        emailId = in.readString();
        isUnRead = in.readByte() != 0;
        isFlagged = in.readByte() != 0;
        isContainAttachment = in.readByte() != 0;
        dateLong = in.readLong();
        snippet = in.readString();
        subject = in.readString();
        accountEmail = in.readString();
        body = in.readString();
        date = in.readString();
        fromAddress = in.readString();
        fromName = in.readString();
        subjectRemoveAccent = in.readString();
        fromNameRemoveAccent = in.readString();
        snippetRemoveAccent = in.readString();
        folderName = in.readString();
        type = in.readInt();
        toAddress = (ArrayList<Contact>) in.readSerializable();
        ccAddress = (ArrayList<Contact>) in.readSerializable();
        bccAddress = (ArrayList<Contact>) in.readSerializable();
        attachFiles = (ArrayList<EmailAttachmentFile>) in.readSerializable();
        emailServerId = in.readString();
        syncWithServerState = in.readInt();
        isSaveLocal = in.readByte() != 0;
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emailId);
        dest.writeByte((byte) (isUnRead ? 1 : 0));
        dest.writeByte((byte) (isFlagged ? 1 : 0));
        dest.writeByte((byte) (isContainAttachment ? 1 : 0));
        dest.writeLong(dateLong);
        dest.writeString(snippet);
        dest.writeString(subject);
        dest.writeString(accountEmail);
        dest.writeString(body);
        dest.writeString(date);
        dest.writeString(fromAddress);
        dest.writeString(fromName);
        dest.writeString(subjectRemoveAccent);
        dest.writeString(fromNameRemoveAccent);
        dest.writeString(snippetRemoveAccent);
        dest.writeString(folderName);
        dest.writeInt(type);
        dest.writeSerializable(toAddress);
        dest.writeSerializable(ccAddress);
        dest.writeSerializable(bccAddress);
        dest.writeSerializable(attachFiles);
        dest.writeString(emailServerId);
        dest.writeInt(syncWithServerState);
        dest.writeByte((byte) (isSaveLocal ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Email> CREATOR = new Creator<Email>() {
        @Override
        public Email createFromParcel(Parcel in) {
            return new Email(in);
        }

        @Override
        public Email[] newArray(int size) {
            return new Email[size];
        }
    };
}
