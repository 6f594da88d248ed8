/*
 * Insertion adapter that writes an EmailDelete row, or overwrites an existing one;
 * EntityInsertionAdapter binds each entity into the statement and returns the resulting rowid.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.email.mailonline.gmomail.data.entity.EmailDelete;

class EmailDeleteInsertAdapter extends EntityInsertionAdapter<EmailDelete> {
    final EmailDeleteDaoImpl emailDeleteDao;
    EmailDeleteInsertAdapter(EmailDeleteDaoImpl emailDeleteDao, RoomDatabase database) {
        super(database);
        this.emailDeleteDao = emailDeleteDao;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite generates a fresh id. A nonzero id
        // that already exists hits OR REPLACE: inserting id 7 twice leaves only the second row.
        final String _query = "INSERT OR REPLACE INTO `EmailDelete`(`emailDeleteID`,`emailId`,`accountEmail`,`apiFolder`,`deleteTime`) VALUES (nullif(?, 0),?,?,?,?)";
        return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, EmailDelete entity) {
        // Bound as a plain long; 0 means "assign a new id" because of the nullif in the query.
        stmt.bindLong(1, entity.emailDeleteID);
        if (entity.emailId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.emailId);
        }
        if (entity.accountEmail == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.accountEmail);
        }
        if (entity.apiFolder == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.apiFolder);
        }
        // deleteTime is a primitive long, so it is always bound as a number and never as NULL.
        stmt.bindLong(5, entity.deleteTime);
    }
}
