/*
 * Creates the RecentSearch table keyed by searchString and adds three nullable TEXT columns to
 * Email, which stay NULL for emails stored before this step runs.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteDatabase;

import android.arch.persistence.room.migration.Migration;

final class MigrationCreateRecentSearch extends Migration {
    MigrationCreateRecentSearch(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Because searchString is the primary key, each search string is kept only once, next to
        // its time value.
        database.execSQL("CREATE TABLE IF NOT EXISTS RecentSearch"
                + " (searchString TEXT NOT NULL, time INTEGER NOT NULL, PRIMARY KEY(searchString))");

        database.execSQL("ALTER TABLE Email "
                + " ADD COLUMN subjectRemoveAccent TEXT");
        database.execSQL("ALTER TABLE Email "
                + " ADD COLUMN fromNameRemoveAccent TEXT");
        database.execSQL("ALTER TABLE Email "
                + " ADD COLUMN snippetRemoveAccent TEXT");
    }
}
