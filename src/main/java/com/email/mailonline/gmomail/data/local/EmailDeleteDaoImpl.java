/*
 * Room implementation of EmailDeleteDao for records that pair an emailId with its account, its
 * apiFolder and a deleteTime. Single and bulk inserts both go through one INSERT OR REPLACE
 * adapter, deletes go through an adapter keyed on emailDeleteID, and reads list one account's
 * records from oldest to newest deleteTime. The constructor builds every adapter and statement
 * against the same database, which must be the one the transactions run on.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.email.mailonline.gmomail.data.entity.EmailDelete;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed EmailDeleteDao. Writes are wrapped in beginTransaction(), setTransactionSuccessful() and endTransaction(), and reads map cursor
 * rows to EmailDelete.
 */
public class EmailDeleteDaoImpl implements EmailDeleteDao {

    private final RoomDatabase database;

    private final EntityInsertionAdapter<EmailDelete> insertAdapter;

    private final EntityDeletionOrUpdateAdapter<EmailDelete> deleteAdapter;

    /**
     * Shared compiled statement for deleting a record by its emailDeleteID.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    public EmailDeleteDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EmailDeleteInsertAdapter(this, database);
        this.deleteAdapter = new EmailDeleteDeleteAdapter(this, database);
        this.deleteByIdStatement = new DeleteEmailDeleteByIdStatement(this, database);
    }

    @Override
    public long insert(EmailDelete emailDelete) {
        // setTransactionSuccessful() is reached only if the adapter call returns normally. endTransaction() runs in finally on every
        // path, so a throw skips setTransactionSuccessful() but still reaches endTransaction().
        this.database.beginTransaction();
        try {
            // Returns the rowid of the inserted row. With emailDeleteID 0, SQLite assigns a new
            // id, and that id is what comes back.
            long result = insertAdapter.insertAndReturnId(emailDelete);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int delete(EmailDelete emailDelete) {
        this.database.beginTransaction();
        try {
            int result = 0;
            // handle returns the number of rows it removed: 1 when the entity's emailDeleteID
            // exists, and 0 when it does not.
            result += deleteAdapter.handle(emailDelete);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(List<EmailDelete> emailDeletes) {
        // Same order as insert: setTransactionSuccessful() only after a normal return, and endTransaction() always.
        this.database.beginTransaction();
        try {
            // Returns ids in the same order as the input. An empty input list yields an empty list
            // and commits an empty transaction.
            List<Long> result = insertAdapter.insertAndReturnIdsList(emailDeletes);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<EmailDelete> getEmailDeletesByAccount(String accountEmail) {
        final String _sql = "SELECT * FROM EmailDelete WHERE accountEmail LIKE ? ORDER BY deleteTime ASC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if(accountEmail == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountEmail);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfEmailDeleteID = _cursor.getColumnIndexOrThrow("emailDeleteID");
            final int _cursorIndexOfEmailId = _cursor.getColumnIndexOrThrow("emailId");
            final int _cursorIndexOfAccountEmail = _cursor.getColumnIndexOrThrow("accountEmail");
            final int _cursorIndexOfApiFolder = _cursor.getColumnIndexOrThrow("apiFolder");
            final int _cursorIndexOfDeleteTime = _cursor.getColumnIndexOrThrow("deleteTime");
            // Rows come back ordered by deleteTime ascending, so index 0 holds the oldest recorded
            // deletion.
            List<EmailDelete> _result = new ArrayList<EmailDelete>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final EmailDelete _item;
                _item = new EmailDelete();
                final int _tmpEmailDeleteID;
                _tmpEmailDeleteID = _cursor.getInt(_cursorIndexOfEmailDeleteID);
                _item.emailDeleteID = _tmpEmailDeleteID;
                final String _tmpEmailId;
                _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                _item.emailId = _tmpEmailId;
                final String _tmpAccountEmail;
                _tmpAccountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
                _item.accountEmail = _tmpAccountEmail;
                final String _tmpApiFolder;
                _tmpApiFolder = _cursor.getString(_cursorIndexOfApiFolder);
                _item.apiFolder = _tmpApiFolder;
                final long _tmpDeleteTime;
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
                _item.deleteTime = _tmpDeleteTime;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released only after the cursor has been closed.
            _statement.release();
        }
    }
}
