package com.email.mailonline.gmomail.data.local;

import a.a.b.a.f;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.c_2;

import com.email.mailonline.gmomail.data.entity.Email;

/**
 * Binds one Email to a 23-column INSERT OR REPLACE. When a row conflicts on a unique key, SQLite
 * deletes the stored row and inserts this one, so every column is overwritten rather than merged.
 */
class EmailInsertOrReplaceAdapter extends c_2<Email> {
    final EmailDaoImpl __db;

    EmailInsertOrReplaceAdapter(EmailDaoImpl emailDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = emailDaoImpl;
    }

    @Override
    public String c() {
        // This column order fixes the placeholder indexes used below: emailId is 1 and
        // syncWithServerState is 23. A column added here needs its own placeholder and a binding
        // at the matching index.
        return "INSERT OR REPLACE INTO `Email`(`emailId`,`isUnRead`,`isFlagged`,`isContainAttachment`,`dateLong`,`snippet`,`subject`,`accountEmail`,`body`,`date`,`fromAddress`,`fromName`,`subjectRemoveAccent`,`fromNameRemoveAccent`,`snippetRemoveAccent`,`folderName`,`type`,`toAddress`,`ccAddress`,`bccAddress`,`attachFiles`,`emailServerId`,`syncWithServerState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void a(f statement, Email email) {
        String str = email.emailId;
        if (str == null) {
            statement.a(1);
        } else {
            statement.a(1, str);
        }
        // Flags are stored as integers: true becomes 1 and false becomes 0.
        statement.b(2, (long) (email.isUnRead ? 1 : 0));
        statement.b(3, (long) (email.isFlagged ? 1 : 0));
        statement.b(4, (long) (email.isContainAttachment ? 1 : 0));
        // dateLong is written as a number, apart from the text date at index 10. Nothing here
        // derives one from the other.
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
        // The to, cc and bcc lists are stored as JSON text from ContactListConverter. The
        // converter's result is null-checked like any plain string field.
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
        // Attachments go through their own converter and are stored in a single text column.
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
        // This is the last placeholder, so 23 must stay equal to the number of columns in the
        // statement.
        statement.b(23, (long) email.syncWithServerState);
    }
}
