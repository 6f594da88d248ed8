/*
 * Updates an existing Email row in place: the statement sets all 23 columns from the entity and
 * finds the row through its WHERE clause on emailId and folderName. bind fills placeholders 1 to
 * 23 with the new values in column order, then fills 24 and 25 with the same object's emailId and
 * folderName as the lookup key. Because the key comes from the object itself, the SET writes those
 * two columns back with the values they already hold, so this adapter cannot move an email to
 * another folder or give it a new id. When no row matches, nothing changes and no row is created.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;

import com.email.mailonline.gmomail.data.entity.Email;

class EmailUpdateAdapter extends EntityDeletionOrUpdateAdapter<Email> {
    final EmailDaoImpl __db;

    EmailUpdateAdapter(EmailDaoImpl emailDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = emailDaoImpl;
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement with an error and back out its
        // change, instead of replacing or skipping rows.
        return "UPDATE OR ABORT `Email` SET `emailId` = ?,`isUnRead` = ?,`isFlagged` = ?,`isContainAttachment` = ?,`dateLong` = ?,`snippet` = ?,`subject` = ?,`accountEmail` = ?,`body` = ?,`date` = ?,`fromAddress` = ?,`fromName` = ?,`subjectRemoveAccent` = ?,`fromNameRemoveAccent` = ?,`snippetRemoveAccent` = ?,`folderName` = ?,`type` = ?,`toAddress` = ?,`ccAddress` = ?,`bccAddress` = ?,`attachFiles` = ?,`emailServerId` = ?,`syncWithServerState` = ? WHERE `emailId` = ? AND `folderName` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Email email) {
        // Null strings are bound as NULL because bindString refuses null; a null emailId or
        // folderName at the key positions matches no row.
        String str = email.emailId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // Booleans are written as INTEGER 1 or 0; marking an email read, for example, binds 0 at
        // position 2, while every other column is rewritten with the object's current value.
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
        // List fields are stored as JSON text from the converters, so recipients and attachments
        // are serialized again on every update, even when they have not changed.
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
        // Positions 24 and 25 form the WHERE key and reuse the object's emailId and folderName, so
        // the row updated is the one whose key equals the entity's current key.
        str = email.emailId;
        if (str == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, str);
        }
        String folderName = email.folderName;
        if (folderName == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, folderName);
        }
    }
}
