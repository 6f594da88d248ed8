/*
 * Adds an INTEGER isImap column to Account; SQLite needs a default when a NOT NULL column is
 * added, so every account already stored gets 0.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteDatabase;

import android.arch.persistence.room.migration.Migration;

final class MigrationAddIsImap extends Migration {
    MigrationAddIsImap(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE Account "
                + " ADD COLUMN isImap INTEGER NOT NULL DEFAULT 0");
    }
}
