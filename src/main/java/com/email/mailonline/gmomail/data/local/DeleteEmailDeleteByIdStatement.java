/*
 * Reusable statement that deletes one EmailDelete row chosen by its emailDeleteID;
 * SharedSQLiteStatement compiles it from createQuery and shares it between executions.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class DeleteEmailDeleteByIdStatement extends SharedSQLiteStatement {
    final EmailDeleteDaoImpl emailDeleteDao;
    DeleteEmailDeleteByIdStatement(final EmailDeleteDaoImpl emailDeleteDao, final RoomDatabase database) {
        super(database);
        this.emailDeleteDao = emailDeleteDao;
    }

    @Override
    public String createQuery() {
        // The caller binds the id at index 1 before executing it. An id with no matching row
        // deletes nothing.
        final String _query = "DELETE FROM EmailDelete WHERE emailDeleteID = ? ";
        return _query;
    }
}
