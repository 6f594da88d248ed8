package com.email.mailonline.gmomail.data.local;

import a.a.b.a.b_2;

import android.arch.persistence.room.a.a_2;

final class MigrationAddStartTls extends a_2 {
    MigrationAddStartTls(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a(b_2 database) {
        // SQLite needs a default when a NOT NULL column is added, and existing accounts receive 1.
        database.a("ALTER TABLE Account "
                + " ADD COLUMN isStartTls INTEGER NOT NULL DEFAULT 1");
    }
}
