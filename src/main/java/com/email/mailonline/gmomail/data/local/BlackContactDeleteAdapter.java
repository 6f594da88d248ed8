/*
 * Deletes one BlackContact row matched by its primaryKey. BlackContactDaoImpl uses it for
 * deleteBlackContacts, and the adapter base class runs createQuery() and bind() for each item.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;

import com.email.mailonline.gmomail.data.entity.BlackContact;

class BlackContactDeleteAdapter extends EntityDeletionOrUpdateAdapter<BlackContact> {
    final BlackContactDaoImpl dao;

    BlackContactDeleteAdapter(BlackContactDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `BlackContact` WHERE `primaryKey` = ?";
    }

    /**
     * A null primaryKey binds NULL, and "= NULL" never matches, so such an item deletes nothing.
     */
    @Override
    public void bind(SupportSQLiteStatement stmt, BlackContact value) {
        if (value.primaryKey == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.primaryKey);
        }
    }
}
