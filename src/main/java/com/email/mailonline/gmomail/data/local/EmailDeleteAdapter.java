/*
 * Deletes one Email row identified by the pair of emailId and folderName, so a row with the same
 * emailId in another folder is left alone; Room calls bind once per entity to fill both
 * placeholders.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;

import com.email.mailonline.gmomail.data.entity.Email;

class EmailDeleteAdapter extends EntityDeletionOrUpdateAdapter<Email> {
    final EmailDaoImpl __db;

    EmailDeleteAdapter(EmailDaoImpl emailDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = emailDaoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Email` WHERE `emailId` = ? AND `folderName` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Email email) {
        String str = email.emailId;
        // A null emailId or folderName is bound as NULL, which no stored value can equal, so such
        // an email deletes nothing.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        str = email.folderName;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
    }
}
