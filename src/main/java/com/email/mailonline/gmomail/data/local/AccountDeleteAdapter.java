/*
 * Deletes one Account row matched by its accountEmail value, the only column this adapter binds;
 * Room compiles the SQL from createQuery and calls bind once for each entity passed in.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;

import com.email.mailonline.gmomail.data.entity.Account;

class AccountDeleteAdapter extends EntityDeletionOrUpdateAdapter<Account> {
    final AccountDaoImpl __db;

    AccountDeleteAdapter(AccountDaoImpl accountDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = accountDaoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Account` WHERE `accountEmail` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Account account) {
        String str = account.getAccountEmail();
        // A null email is bound as SQL NULL, and because `= NULL` is never true in SQL, such an
        // account deletes nothing.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
    }
}
