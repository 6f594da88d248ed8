/*
 * Implements EmailActionDao on Room. The constructor wires three helpers to the same database: an
 * insert adapter used by both insert methods, a delete adapter, and a shared delete-by-id
 * statement used by deleteById. Every write runs inside its own transaction, committed only if the
 * statement finishes without throwing. getEmailActions maps rows into EmailAction objects in
 * createTime order.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.email.mailonline.gmomail.data.entity.EmailAction;

import java.util.ArrayList;
import java.util.List;

public class EmailActionDaoImpl implements EmailActionDao {
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    /**
     * Reusable compiled DELETE keyed on emailActionID; each use must acquire it and then release
     * it.
     */
    private final SharedSQLiteStatement deleteByIdStatement;
    private final RoomDatabase database;
    /**
     * Insert helper whose SQL turns an id of 0 into a newly assigned key.
     */
    private final EntityInsertionAdapter insertAdapter;

    public EmailActionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EmailActionInsertAdapter(this, database);
        this.deleteAdapter = new EmailActionDeleteAdapter(this, database);
        this.deleteByIdStatement = new EmailActionDeleteStatement(this, database);
    }

    @Override
    public long insert(EmailAction emailAction) {
        this.database.beginTransaction();
        try {
            // Returns the row id of the inserted or replaced row.
            long insert = this.insertAdapter.insertAndReturnId(emailAction);
            this.database.setTransactionSuccessful();
            return insert;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Long> insertEmailActions(List<EmailAction> emailActions) {
        this.database.beginTransaction();
        try {
            // All rows go in one transaction, so a failure partway leaves none of them stored; ids
            // come back in input order.
            List<Long> ids = this.insertAdapter.insertAndReturnIdsList(emailActions);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteById(int emailActionID) {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to the shared slot even when the delete throws.
        SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        this.database.beginTransaction();
        try {
            // The int id is widened to long because SQLite binds integers as 64-bit.
            _stmt.bindLong(1, (long) emailActionID);
            // Returns the number of rows removed: 0 when no action has that id, otherwise 1 for a
            // unique id.
            int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public List<EmailAction> getEmailActions(String accountEmail) {
        // LIKE with no wildcard acts as an equality test that ignores ASCII case in SQLite, though
        // a % or _ inside accountEmail would still match as a wildcard. ORDER BY createTime ASC
        // returns the oldest action first.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EmailAction WHERE accountEmail LIKE ? ORDER BY createTime ASC", 1);
        if (accountEmail == null) {
            // A null account binds NULL, and LIKE NULL is never true, so the result is an empty
            // list.
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, accountEmail);
        }
        Cursor _cursor = this.database.query(_statement);
        try {
            int _cursorIndexOfEmailActionID = _cursor.getColumnIndexOrThrow("emailActionID");
            int _cursorIndexOfEmailId = _cursor.getColumnIndexOrThrow("emailId");
            int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("action");
            int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
            int _cursorIndexOfIsFlagged = _cursor.getColumnIndexOrThrow("isFlagged");
            int _cursorIndexOfFromFolder = _cursor.getColumnIndexOrThrow("fromFolder");
            int _cursorIndexOfToFolder = _cursor.getColumnIndexOrThrow("toFolder");
            int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
            int _cursorIndexOfAccountEmail = _cursor.getColumnIndexOrThrow("accountEmail");
            List<EmailAction> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                EmailAction _item = new EmailAction();
                _item.emailActionID = _cursor.getInt(_cursorIndexOfEmailActionID);
                _item.emailId = _cursor.getString(_cursorIndexOfEmailId);
                _item.action = _cursor.getInt(_cursorIndexOfAction);
                // Booleans are stored as integers; any nonzero value reads back as true.
                _item.isRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
                _item.isFlagged = _cursor.getInt(_cursorIndexOfIsFlagged) != 0;
                _item.fromFolder = _cursor.getString(_cursorIndexOfFromFolder);
                _item.toFolder = _cursor.getString(_cursorIndexOfToFolder);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.accountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
