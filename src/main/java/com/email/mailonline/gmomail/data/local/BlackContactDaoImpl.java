/*
 * Implements BlackContactDao over a RoomDatabase. Writes go through the replace-insert adapter or
 * the delete adapter inside a transaction that commits only when the adapter returns normally;
 * otherwise endTransaction rolls it back. The lookup binds the account email, reads every matching
 * row and builds a BlackContact from each row's columns.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.email.mailonline.gmomail.data.entity.BlackContact;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class BlackContactDaoImpl implements BlackContactDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfBlackContact_1;
    private final EntityInsertionAdapter __insertionAdapterOfBlackContact;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBlackContact;

    public BlackContactDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBlackContact_1 = new BlackContactInsertIgnoreAdapter(this, __db);
        this.__insertionAdapterOfBlackContact = new BlackContactInsertReplaceAdapter(this, __db);
        this.__deletionAdapterOfBlackContact = new BlackContactDeleteAdapter(this, __db);
    }

    /**
     * Returns one row id per item, in list order. INSERT OR REPLACE is used, so an item that
     * clashes with a stored row on a unique column replaces that row. If any item fails, the whole
     * batch rolls back.
     */
    @Override
    public List<Long> insertBlackContacts(List<BlackContact> items) {
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfBlackContact.insertAndReturnIdsList(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the total number of rows removed, each item matched by its primaryKey. An item with
     * no stored row adds 0.
     */
    @Override
    public int deleteBlackContacts(List<BlackContact> items) {
        __db.beginTransaction();
        try {
            int _total = 0;
            _total += __deletionAdapterOfBlackContact.handleMultiple(items);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Matches accountEmail with LIKE, so % and _ in the argument widen the match. Returns an empty
     * list when no row matches.
     */
    @Override
    public List<BlackContact> getBlackContactsByAccount(String accountEmail) {
        final String _sql = "SELECT * FROM BlackContact WHERE accountEmail LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (accountEmail == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountEmail);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfPrimaryKey = _cursor.getColumnIndexOrThrow("primaryKey");
            final int _cursorIndexOfBlackEmail = _cursor.getColumnIndexOrThrow("blackEmail");
            final int _cursorIndexOfAccountEmail = _cursor.getColumnIndexOrThrow("accountEmail");
            final int _cursorIndexOfDateLong = _cursor.getColumnIndexOrThrow("dateLong");
            final List<BlackContact> _result = new ArrayList<BlackContact>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BlackContact _item;
                final String _tmpBlackEmail;
                _tmpBlackEmail = _cursor.getString(_cursorIndexOfBlackEmail);
                final String _tmpAccountEmail;
                _tmpAccountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
                final long _tmpDateLong;
                _tmpDateLong = _cursor.getLong(_cursorIndexOfDateLong);
                // Three columns go through the constructor, and primaryKey is assigned to the
                // field afterwards.
                _item = new BlackContact(_tmpBlackEmail,_tmpAccountEmail,_tmpDateLong);
                final String _tmpPrimaryKey;
                _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
                _item.primaryKey = _tmpPrimaryKey;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
