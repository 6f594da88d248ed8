/*
 * Holds a reusable compiled statement that deletes Email rows by emailId alone, so an id stored in
 * several folders loses every copy; the caller binds the id.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class DeleteEmailByIdQuery extends SharedSQLiteStatement {
    final EmailDaoImpl __db;

    DeleteEmailByIdQuery(EmailDaoImpl emailDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = emailDaoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Email WHERE emailId = ?";
    }
}
