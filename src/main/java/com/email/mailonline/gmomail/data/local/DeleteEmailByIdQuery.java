package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.j;

/**
 * Matches on emailId alone, so copies of that email in every folder are deleted.
 */
class DeleteEmailByIdQuery extends j {
    final EmailDaoImpl __db;

    DeleteEmailByIdQuery(EmailDaoImpl emailDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = emailDaoImpl;
    }

    @Override
    public String c() {
        return "DELETE FROM Email WHERE emailId = ?";
    }
}
