package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.email.mailonline.gmomail.data.entity.RecentSearch;

/**
 * Tells Room how to delete a RecentSearch: the row is matched only on searchString, and the time
 * field is ignored.
 */
class RecentSearchDeleteAdapter extends EntityDeletionOrUpdateAdapter<RecentSearch> {
    final RecentSearchDaoImpl dao;

    RecentSearchDeleteAdapter(RecentSearchDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `RecentSearch` WHERE `searchString` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, RecentSearch value) {
        // A null searchString binds NULL, and = NULL matches no row, so nothing is deleted.
        if (value.searchString == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.searchString);
        }
    }
}
