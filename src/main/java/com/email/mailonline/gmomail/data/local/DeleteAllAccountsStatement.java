/*
 * Reusable statement that deletes every row of the Account table; SharedSQLiteStatement builds it
 * once from createQuery and hands out the same compiled statement for repeated use.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class DeleteAllAccountsStatement extends SharedSQLiteStatement {
    final AccountDaoImpl accountDao;
    DeleteAllAccountsStatement(final AccountDaoImpl accountDao, final RoomDatabase database) {
        super(database);
        this.accountDao = accountDao;
    }

    @Override
    public String createQuery() {
        // There is no WHERE clause and there are no arguments to bind, so executing it removes all
        // accounts.
        final String _query = "DELETE FROM Account";
        return _query;
    }
}
