package com.email.mailonline.gmomail.data.local;

import a.a.b.a.f;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.c_2;

import com.email.mailonline.gmomail.data.entity.RecentSearch;

/**
 * OR ABORT: a conflicting row makes the statement fail with a constraint error instead of
 * replacing the stored search.
 */
class RecentSearchInsertAbortAdapter extends c_2<RecentSearch> {
    final RecentSearchDaoImpl dao;

    RecentSearchInsertAbortAdapter(RecentSearchDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String c() {
        return "INSERT OR ABORT INTO `RecentSearch`(`searchString`,`time`) VALUES (?,?)";
    }

    @Override
    public void a(f stmt, RecentSearch value) {
        // Position 1 is searchString and 2 is time, matching the column list.
        if (value.searchString == null) {
            stmt.a(1);
        } else {
            stmt.a(1, value.searchString);
        }
        stmt.b(2, value.time);
    }
}
