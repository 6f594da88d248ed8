package com.email.mailonline.gmomail.data.local;

import a.a.b.a.f;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.c_2;

import com.email.mailonline.gmomail.data.entity.BlackContact;

/**
 * OR IGNORE: a row that breaks a uniqueness constraint is skipped, and the stored row stays as it
 * was.
 */
class BlackContactInsertIgnoreAdapter extends c_2<BlackContact> {
    final BlackContactDaoImpl dao;

    BlackContactInsertIgnoreAdapter(BlackContactDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String c() {
        return "INSERT OR IGNORE INTO `BlackContact`(`primaryKey`,`blackEmail`,`accountEmail`,`dateLong`) VALUES (?,?,?,?)";
    }

    @Override
    public void a(f stmt, BlackContact value) {
        // Bind positions 1 to 4 follow the column list in c(). dateLong is a primitive, so it has
        // no null branch.
        if (value.primaryKey == null) {
            stmt.a(1);
        } else {
            stmt.a(1, value.primaryKey);
        }
        if (value.blackEmail == null) {
            stmt.a(2);
        } else {
            stmt.a(2, value.blackEmail);
        }
        if (value.accountEmail == null) {
            stmt.a(3);
        } else {
            stmt.a(3, value.accountEmail);
        }
        stmt.b(4, value.dateLong);
    }
}
