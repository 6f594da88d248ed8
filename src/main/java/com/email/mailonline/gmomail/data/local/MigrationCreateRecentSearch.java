package com.email.mailonline.gmomail.data.local;

import a.a.b.a.b_2;

import android.arch.persistence.room.a.a_2;

final class MigrationCreateRecentSearch extends a_2 {
    MigrationCreateRecentSearch(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a(b_2 database) {
        // IF NOT EXISTS lets the table step run again safely. The ALTER statements below cannot: a
        // column that already exists makes them fail.
        database.a("CREATE TABLE IF NOT EXISTS RecentSearch"
                + " (searchString TEXT NOT NULL, time INTEGER NOT NULL, PRIMARY KEY(searchString))");

        // The added columns are nullable, so existing emails hold NULL in them.
        database.a("ALTER TABLE Email "
                + " ADD COLUMN subjectRemoveAccent TEXT");
        database.a("ALTER TABLE Email "
                + " ADD COLUMN fromNameRemoveAccent TEXT");
        database.a("ALTER TABLE Email "
                + " ADD COLUMN snippetRemoveAccent TEXT");
    }
}
