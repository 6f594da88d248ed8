package com.email.mailonline.gmomail.data.local;

import a.a.b.a.f;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.b_2;

import com.email.mailonline.gmomail.data.entity.Account;

/**
 * Deletes by accountEmail only. This statement does not touch the emails that belong to that
 * account.
 */
class AccountDeleteAdapter extends b_2<Account> {
    final AccountDaoImpl __db;

    AccountDeleteAdapter(AccountDaoImpl accountDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = accountDaoImpl;
    }

    @Override
    public String c() {
        return "DELETE FROM `Account` WHERE `accountEmail` = ?";
    }

    @Override
    public void a(f statement, Account account) {
        // A NULL accountEmail matches no row, so nothing is deleted.
        String str = account.getAccountEmail();
        if (str == null) {
            statement.a(1);
        } else {
            statement.a(1, str);
        }
    }
}
