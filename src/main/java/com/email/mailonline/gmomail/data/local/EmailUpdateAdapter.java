package com.email.mailonline.gmomail.data.local;

import a.a.b.a.f;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.b_2;

import com.email.mailonline.gmomail.data.entity.Email;

/**
 * Rewrites all 23 columns of the row that matches both emailId and folderName. OR ABORT makes a
 * constraint conflict abort the statement and undo its changes.
 */
class EmailUpdateAdapter extends b_2<Email> {
    final EmailDaoImpl __db;

    EmailUpdateAdapter(EmailDaoImpl emailDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = emailDaoImpl;
    }

    @Override
    public String c() {
        // There are 25 placeholders. Indexes 1 to 23 are the SET values in column order, and 24
        // and 25 are the WHERE keys.
        return "UPDATE OR ABORT `Email` SET `emailId` = ?,`isUnRead` = ?,`isFlagged` = ?,`isContainAttachment` = ?,`dateLong` = ?,`snippet` = ?,`subject` = ?,`accountEmail` = ?,`body` = ?,`date` = ?,`fromAddress` = ?,`fromName` = ?,`subjectRemoveAccent` = ?,`fromNameRemoveAccent` = ?,`snippetRemoveAccent` = ?,`folderName` = ?,`type` = ?,`toAddress` = ?,`ccAddress` = ?,`bccAddress` = ?,`attachFiles` = ?,`emailServerId` = ?,`syncWithServerState` = ? WHERE `emailId` = ? AND `folderName` = ?";
    }

    @Override
    public void a(f statement, Email email) {
        String str = email.emailId;
        if (str == null) {
            statement.a(1);
        } else {
            statement.a(1, str);
        }
        statement.b(2, (long) (email.isUnRead ? 1 : 0));
        statement.b(3, (long) (email.isFlagged ? 1 : 0));
        statement.b(4, (long) (email.isContainAttachment ? 1 : 0));
        statement.b(5, email.dateLong);
        str = email.snippet;
        if (str == null) {
            statement.a(6);
        } else {
            statement.a(6, str);
        }
        str = email.subject;
        if (str == null) {
            statement.a(7);
        } else {
            statement.a(7, str);
        }
        str = email.accountEmail;
        if (str == null) {
            statement.a(8);
        } else {
            statement.a(8, str);
        }
        str = email.body;
        if (str == null) {
            statement.a(9);
        } else {
            statement.a(9, str);
        }
        str = email.date;
        if (str == null) {
            statement.a(10);
        } else {
            statement.a(10, str);
        }
        str = email.fromAddress;
        if (str == null) {
            statement.a(11);
        } else {
            statement.a(11, str);
        }
        str = email.fromName;
        if (str == null) {
            statement.a(12);
        } else {
            statement.a(12, str);
        }
        str = email.subjectRemoveAccent;
        if (str == null) {
            statement.a(13);
        } else {
            statement.a(13, str);
        }
        str = email.fromNameRemoveAccent;
        if (str == null) {
            statement.a(14);
        } else {
            statement.a(14, str);
        }
        str = email.snippetRemoveAccent;
        if (str == null) {
            statement.a(15);
        } else {
            statement.a(15, str);
        }
        str = email.folderName;
        if (str == null) {
            statement.a(16);
        } else {
            statement.a(16, str);
        }
        statement.b(17, (long) email.type);
        str = ContactListConverter.toJson(email.toAddress);
        if (str == null) {
            statement.a(18);
        } else {
            statement.a(18, str);
        }
        str = ContactListConverter.toJson(email.ccAddress);
        if (str == null) {
            statement.a(19);
        } else {
            statement.a(19, str);
        }
        str = ContactListConverter.toJson(email.bccAddress);
        if (str == null) {
            statement.a(20);
        } else {
            statement.a(20, str);
        }
        str = EmailAttachmentFileConverter.toJson(email.attachFiles);
        if (str == null) {
            statement.a(21);
        } else {
            statement.a(21, str);
        }
        str = email.emailServerId;
        if (str == null) {
            statement.a(22);
        } else {
            statement.a(22, str);
        }
        statement.b(23, (long) email.syncWithServerState);
        // The keys are read again from the same Email for the WHERE clause. emailId and folderName
        // are also written at 1 and 16 with these same values, so this update can never move a row
        // to another id or folder.
        str = email.emailId;
        if (str == null) {
            statement.a(24);
        } else {
            statement.a(24, str);
        }
        // A NULL folderName makes the WHERE clause unmatchable, so no row is updated.
        String folderName = email.folderName;
        if (folderName == null) {
            statement.a(25);
        } else {
            statement.a(25, folderName);
        }
    }
}
