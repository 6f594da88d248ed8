package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

/**
 * Fixed delete-by-id SQL that Room compiles once and shares across calls to
 * EmailActionDaoImpl.deleteById, which binds the id.
 */
class EmailActionDeleteStatement extends SharedSQLiteStatement {
    final EmailActionDaoImpl dao;

    EmailActionDeleteStatement(EmailActionDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM EmailAction WHERE emailActionID = ? ";
    }
}
