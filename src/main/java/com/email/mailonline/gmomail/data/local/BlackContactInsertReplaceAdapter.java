/*
 * Writes a BlackContact row with INSERT OR REPLACE. When the new row clashes with a stored one on
 * a unique column, SQLite deletes the old row and inserts the new one.
 * BlackContactDaoImpl.insertBlackContacts writes through this adapter, and the base class prepares
 * createQuery() and calls bind() once per entity.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityInsertionAdapter;

import com.email.mailonline.gmomail.data.entity.BlackContact;

class BlackContactInsertReplaceAdapter extends EntityInsertionAdapter<BlackContact> {
    final BlackContactDaoImpl dao;

    /**
     * Takes the owning DAO and the database whose statements the base class prepares.
     */
    BlackContactInsertReplaceAdapter(BlackContactDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `BlackContact`(`primaryKey`,`blackEmail`,`accountEmail`,`dateLong`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, BlackContact value) {
        // Bind positions 1 to 4 follow the column list in createQuery(). dateLong is a primitive, so it has
        // no null branch.
        if (value.primaryKey == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.primaryKey);
        }
        if (value.blackEmail == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.blackEmail);
        }
        if (value.accountEmail == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.accountEmail);
        }
        stmt.bindLong(4, value.dateLong);
    }
}
