/*
 * Holds a reusable compiled statement that removes all Email rows of one account across every
 * folder; the caller binds the account email to its single placeholder.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class DeleteEmailByAccountQuery extends SharedSQLiteStatement {
    final EmailDaoImpl __db;

    DeleteEmailByAccountQuery(EmailDaoImpl emailDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = emailDaoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Email WHERE accountEmail = ?";
    }
}
