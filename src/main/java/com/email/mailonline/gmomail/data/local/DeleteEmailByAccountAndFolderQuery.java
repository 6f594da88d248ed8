/*
 * Holds a reusable compiled statement that removes every Email row of one account in one folder;
 * the caller binds accountEmail to position 1 and folderName to position 2.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class DeleteEmailByAccountAndFolderQuery extends SharedSQLiteStatement {
    final EmailDaoImpl __db;

    DeleteEmailByAccountAndFolderQuery(EmailDaoImpl emailDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = emailDaoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Email WHERE accountEmail = ? AND folderName = ?";
    }
}
