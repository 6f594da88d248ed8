package com.email.mailonline.gmomail.data.local;

import a.a.b.a.b_2;

import android.arch.persistence.room.a.a_2;

final class MigrationAddIsImap extends a_2 {
    MigrationAddIsImap(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a(b_2 database) {
        // Existing accounts receive 0. The default is required because the column is NOT NULL.
        database.a("ALTER TABLE Account "
                + " ADD COLUMN isImap INTEGER NOT NULL DEFAULT 0");
    }
}
