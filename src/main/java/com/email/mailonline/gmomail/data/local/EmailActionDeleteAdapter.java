package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.email.mailonline.gmomail.data.entity.EmailAction;

/**
 * Tells Room how to delete an EmailAction: the row is found only by its emailActionID, and every
 * other field of the passed object is ignored.
 */
class EmailActionDeleteAdapter extends EntityDeletionOrUpdateAdapter<EmailAction> {
    final EmailActionDaoImpl dao;

    EmailActionDeleteAdapter(EmailActionDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `EmailAction` WHERE `emailActionID` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, EmailAction value) {
        // Binds the primary key to the single parameter; an object whose id matches no row deletes
        // nothing.
        stmt.bindLong(1, (long) value.emailActionID);
    }
}
