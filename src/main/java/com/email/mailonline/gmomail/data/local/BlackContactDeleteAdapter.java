package com.email.mailonline.gmomail.data.local;

import a.a.b.a.f;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.b_2;

import com.email.mailonline.gmomail.data.entity.BlackContact;

/**
 * Rows are matched by primaryKey alone; the contact's other fields are not read.
 */
class BlackContactDeleteAdapter extends b_2<BlackContact> {
    final BlackContactDaoImpl dao;

    BlackContactDeleteAdapter(BlackContactDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String c() {
        return "DELETE FROM `BlackContact` WHERE `primaryKey` = ?";
    }

    @Override
    public void a(f stmt, BlackContact value) {
        if (value.primaryKey == null) {
            stmt.a(1);
        } else {
            stmt.a(1, value.primaryKey);
        }
    }
}
