package com.email.mailonline.gmomail.data.local;

import a.a.b.a.f;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.c_2;

import com.email.mailonline.gmomail.data.entity.RecentSearch;

/**
 * OR REPLACE: a conflicting stored search is swapped for this one instead of failing.
 */
class RecentSearchInsertReplaceAdapter extends c_2<RecentSearch> {
    final RecentSearchDaoImpl dao;

    RecentSearchInsertReplaceAdapter(RecentSearchDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String c() {
        return "INSERT OR REPLACE INTO `RecentSearch`(`searchString`,`time`) VALUES (?,?)";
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
