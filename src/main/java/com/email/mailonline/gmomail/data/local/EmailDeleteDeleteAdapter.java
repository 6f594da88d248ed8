/*
 * Deletion adapter that removes an EmailDelete row by primary key; EntityDeletionOrUpdateAdapter
 * binds each entity into this statement and returns how many rows were affected.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.email.mailonline.gmomail.data.entity.EmailDelete;

class EmailDeleteDeleteAdapter extends EntityDeletionOrUpdateAdapter<EmailDelete> {
    final EmailDeleteDaoImpl emailDeleteDao;
    EmailDeleteDeleteAdapter(EmailDeleteDaoImpl emailDeleteDao, RoomDatabase database) {
        super(database);
        this.emailDeleteDao = emailDeleteDao;
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM `EmailDelete` WHERE `emailDeleteID` = ?";
        return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, EmailDelete entity) {
        // Only the id is bound, so an entity with just emailDeleteID set is enough to delete its
        // row; all other fields are ignored.
        stmt.bindLong(1, entity.emailDeleteID);
    }
}
