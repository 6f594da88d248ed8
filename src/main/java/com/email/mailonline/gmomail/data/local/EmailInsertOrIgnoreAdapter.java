/*
 * Inserts Email rows with INSERT OR IGNORE: when a new row would break a unique or primary key
 * constraint, SQLite skips it without an error and the stored row keeps all its values, including
 * its read and flag state. createQuery supplies the SQL with 23 placeholders, and bind fills them
 * from the Email's public fields in column order. Booleans become 0 or 1, list fields are turned
 * into JSON text by the converter classes, and every nullable string is checked before binding.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityInsertionAdapter;

import com.email.mailonline.gmomail.data.entity.Email;

class EmailInsertOrIgnoreAdapter extends EntityInsertionAdapter<Email> {
    final EmailDaoImpl __db;

    EmailInsertOrIgnoreAdapter(EmailDaoImpl emailDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = emailDaoImpl;
    }

    @Override
    public String createQuery() {
        // Column order sets the placeholder numbers, with emailId at 1, folderName at 16, type at
        // 17 and syncWithServerState at 23; any column change means renumbering the bind positions
        // below to match.
        return "INSERT OR IGNORE INTO `Email`(`emailId`,`isUnRead`,`isFlagged`,`isContainAttachment`,`dateLong`,`snippet`,`subject`,`accountEmail`,`body`,`date`,`fromAddress`,`fromName`,`subjectRemoveAccent`,`fromNameRemoveAccent`,`snippetRemoveAccent`,`folderName`,`type`,`toAddress`,`ccAddress`,`bccAddress`,`attachFiles`,`emailServerId`,`syncWithServerState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Email email) {
        // bindString cannot accept null, so each string field is checked, and an absent value is
        // written as SQL NULL.
        String str = email.emailId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // SQLite has no boolean type, so isUnRead, isFlagged and isContainAttachment are stored as
        // INTEGER 1 for true and 0 for false, and queries on these columns must compare with 1 or
        // 0.
        statement.bindLong(2, (long) (email.isUnRead ? 1 : 0));
        statement.bindLong(3, (long) (email.isFlagged ? 1 : 0));
        statement.bindLong(4, (long) (email.isContainAttachment ? 1 : 0));
        statement.bindLong(5, email.dateLong);
        str = email.snippet;
        if (str == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str);
        }
        str = email.subject;
        if (str == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str);
        }
        str = email.accountEmail;
        if (str == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str);
        }
        str = email.body;
        if (str == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, str);
        }
        str = email.date;
        if (str == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str);
        }
        str = email.fromAddress;
        if (str == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, str);
        }
        str = email.fromName;
        if (str == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, str);
        }
        str = email.subjectRemoveAccent;
        if (str == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, str);
        }
        str = email.fromNameRemoveAccent;
        if (str == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, str);
        }
        str = email.snippetRemoveAccent;
        if (str == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, str);
        }
        str = email.folderName;
        if (str == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, str);
        }
        statement.bindLong(17, (long) email.type);
        // The to, cc and bcc recipient lists are each stored as one TEXT column holding
        // ContactListConverter's JSON; a null from the converter stores NULL.
        str = ContactListConverter.toJson(email.toAddress);
        if (str == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, str);
        }
        str = ContactListConverter.toJson(email.ccAddress);
        if (str == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, str);
        }
        str = ContactListConverter.toJson(email.bccAddress);
        if (str == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, str);
        }
        // Attachment entries are flattened the same way, through EmailAttachmentFileConverter.
        str = EmailAttachmentFileConverter.toJson(email.attachFiles);
        if (str == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, str);
        }
        str = email.emailServerId;
        if (str == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, str);
        }
        // syncWithServerState is numeric and is bound directly, with no null check.
        statement.bindLong(23, (long) email.syncWithServerState);
    }
}
