/*
 * Adds an INTEGER isStartTls column to Account; SQLite needs a default for a NOT NULL column, so
 * every account already stored gets 1.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteDatabase;

import android.arch.persistence.room.migration.Migration;

final class MigrationAddStartTls extends Migration {
    MigrationAddStartTls(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE Account "
                + " ADD COLUMN isStartTls INTEGER NOT NULL DEFAULT 1");
    }
}
