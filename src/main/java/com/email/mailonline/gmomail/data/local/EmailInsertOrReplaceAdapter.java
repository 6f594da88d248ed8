/*
 * Saves Email rows with INSERT OR REPLACE: when a new row conflicts on a unique or primary key,
 * SQLite deletes the existing row and inserts the new one, so every stored column is overwritten
 * by the incoming Email, including its flags and body. createQuery gives the SQL with 23
 * placeholders, and Room calls bind once per entity, so the positions must match the column list
 * exactly. The bind steps are the same as in the insert-or-ignore adapter, so a schema change has
 * to be applied to both.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityInsertionAdapter;

import com.email.mailonline.gmomail.data.entity.Email;

class EmailInsertOrReplaceAdapter extends EntityInsertionAdapter<Email> {
    final EmailDaoImpl __db;

    EmailInsertOrReplaceAdapter(EmailDaoImpl emailDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = emailDaoImpl;
    }

    @Override
    public String createQuery() {
        // Positions 1 to 23 follow this list; for example, dateLong is 5, accountEmail is 8 and
        // emailServerId is 22.
        return "INSERT OR REPLACE INTO `Email`(`emailId`,`isUnRead`,`isFlagged`,`isContainAttachment`,`dateLong`,`snippet`,`subject`,`accountEmail`,`body`,`date`,`fromAddress`,`fromName`,`subjectRemoveAccent`,`fromNameRemoveAccent`,`snippetRemoveAccent`,`folderName`,`type`,`toAddress`,`ccAddress`,`bccAddress`,`attachFiles`,`emailServerId`,`syncWithServerState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Email email) {
        // Each object field is null-checked because bindString refuses null; a missing value
        // becomes SQL NULL and replaces whatever the old row held.
        String str = email.emailId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // Booleans are stored as INTEGER 1 or 0, so an unread, flagged email with no attachment
        // binds 1, 1 and 0 at positions 2 to 4.
        statement.bindLong(2, (long) (email.isUnRead ? 1 : 0));
        statement.bindLong(3, (long) (email.isFlagged ? 1 : 0));
        statement.bindLong(4, (long) (email.isContainAttachment ? 1 : 0));
        // dateLong is bound directly as INTEGER.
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
        // Each recipient list is stored as JSON text in its own column, so SQL can read or compare
        // a list only through that string form.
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
        // Attachment entries take the same path to TEXT, through EmailAttachmentFileConverter, and
        // a null result stores NULL.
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
        statement.bindLong(23, (long) email.syncWithServerState);
    }
}
