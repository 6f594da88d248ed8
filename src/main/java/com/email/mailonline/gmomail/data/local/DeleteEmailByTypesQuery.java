/*
 * Holds a reusable statement with no parameters that deletes every Email row whose type column is
 * 2 or 3, whatever its account or folder, so nothing needs binding.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class DeleteEmailByTypesQuery extends SharedSQLiteStatement {
    final EmailDaoImpl __db;

    DeleteEmailByTypesQuery(EmailDaoImpl emailDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = emailDaoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Email WHERE type = 2 OR type = 3";
    }
}
