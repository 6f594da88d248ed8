/*
 * Writes a RecentSearch row with INSERT OR REPLACE, so a new entry that clashes with a stored one
 * on a unique column replaces it. bind() puts searchString, or NULL, at position 1 and time at
 * position 2, in the column order of createQuery().
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityInsertionAdapter;

import com.email.mailonline.gmomail.data.entity.RecentSearch;

class RecentSearchInsertReplaceAdapter extends EntityInsertionAdapter<RecentSearch> {
    final RecentSearchDaoImpl dao;

    RecentSearchInsertReplaceAdapter(RecentSearchDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `RecentSearch`(`searchString`,`time`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, RecentSearch value) {
        if (value.searchString == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.searchString);
        }
        // time is a primitive long, so it has no null branch.
        stmt.bindLong(2, value.time);
    }
}
