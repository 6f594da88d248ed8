/*
 * Provides a live list of Account objects read from the database with a caller-supplied Room
 * query, and recomputes that list whenever the Account table changes. ComputableLiveData calls
 * compute, which runs the query, maps each cursor row into an Account, and returns the list it
 * publishes. On the first compute an AccountListObserver is registered weakly with the database's
 * invalidation tracker. When the tracker reports a change to Account, that observer calls
 * invalidate(), and ComputableLiveData runs compute again. The same query object is rerun on every
 * computation and is released only in finalize.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.email.mailonline.gmomail.data.entity.Account;

import java.util.ArrayList;
import java.util.List;

class AccountListLiveData extends ComputableLiveData<List<Account>> {
    /**
     * Supplies the database (__db) that compute both queries and registers its table observer
     * with.
     */
    final AccountDaoImpl accountDao;
    /**
     * Holds whatever arguments the caller bound, and is reused unchanged on every recomputation;
     * this object takes over releasing it.
     */
    final RoomSQLiteQuery query;
    /**
     * Stays null until the first compute. The tracker holds the observer only weakly through
     * addWeakObserver, so this field is the strong reference that keeps it registered for as long
     * as this LiveData is alive.
     */
    private InvalidationTracker.Observer observer;

    AccountListLiveData(AccountDaoImpl accountDao, RoomSQLiteQuery query) {
        super();
        this.accountDao = accountDao;
        this.query = query;
    }

    @Override
    protected void finalize() {
        // Releasing here instead of after each compute keeps the statement usable for every later
        // recomputation until the garbage collector reclaims this object.
        query.release();
    }

    @Override
    protected List<Account> compute() {
        // The observer is built and handed to the invalidation tracker only while the field is still null.
        // Later computations reuse it, so the Account table is watched once per instance.
        if (observer == null) {
            observer = new AccountListObserver(this,"Account");
            accountDao.__db.getInvalidationTracker().addWeakObserver(observer);
        }
        // ComputableLiveData runs compute on a background executor, so this query never runs on
        // the main thread.
        final Cursor _cursor = accountDao.__db.query(query);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if a name is absent, so the
            // query must select all seventeen Account columns looked up here, as SELECT * does.
            final int _cursorIndexOfAccountEmail = _cursor.getColumnIndexOrThrow("accountEmail");
            final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
            final int _cursorIndexOfSignedInTime = _cursor.getColumnIndexOrThrow("signedInTime");
            final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullName");
            final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
            final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
            final int _cursorIndexOfThumbnailUrl = _cursor.getColumnIndexOrThrow("thumbnailUrl");
            final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
            final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("signature");
            final int _cursorIndexOfFolderNameInbox = _cursor.getColumnIndexOrThrow("folderNameInbox");
            final int _cursorIndexOfFolderNameSent = _cursor.getColumnIndexOrThrow("folderNameSent");
            final int _cursorIndexOfFolderNameDraft = _cursor.getColumnIndexOrThrow("folderNameDraft");
            final int _cursorIndexOfFolderNameSpam = _cursor.getColumnIndexOrThrow("folderNameSpam");
            final int _cursorIndexOfFolderNameTrash = _cursor.getColumnIndexOrThrow("folderNameTrash");
            final int _cursorIndexOfIsStartTls = _cursor.getColumnIndexOrThrow("isStartTls");
            final int _cursorIndexOfIsImap = _cursor.getColumnIndexOrThrow("isImap");
            final int _cursorIndexOfListAnotherFolder = _cursor.getColumnIndexOrThrow("listAnotherFolder");
            // Sized from the row count, so a query that matches nothing produces an empty list
            // rather than null.
            List<Account> _result = new ArrayList<Account>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, in the
            // order the query returns them.
            while(_cursor.moveToNext()) {
                final Account _item;
                _item = new Account();
                final String _tmpAccountEmail;
                _tmpAccountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
                _item.setAccountEmail(_tmpAccountEmail);
                final int _tmpAccountType;
                _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
                _item.setAccountType(_tmpAccountType);
                final long _tmpSignedInTime;
                _tmpSignedInTime = _cursor.getLong(_cursorIndexOfSignedInTime);
                // signedInTime, isStartTls, isImap and listAnotherFolder are written straight to
                // fields, while the other columns go through setters.
                _item.signedInTime = _tmpSignedInTime;
                final String _tmpFullName;
                _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                _item.setFullName(_tmpFullName);
                final String _tmpFirstName;
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                _item.setFirstName(_tmpFirstName);
                final String _tmpLastName;
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                _item.setLastName(_tmpLastName);
                final String _tmpThumbnailUrl;
                _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                _item.setThumbnailUrl(_tmpThumbnailUrl);
                final String _tmpPassword;
                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                _item.setPassword(_tmpPassword);
                final String _tmpSignature;
                _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                _item.setSignature(_tmpSignature);
                final String _tmpFolderNameInbox;
                _tmpFolderNameInbox = _cursor.getString(_cursorIndexOfFolderNameInbox);
                _item.setFolderNameInbox(_tmpFolderNameInbox);
                final String _tmpFolderNameSent;
                _tmpFolderNameSent = _cursor.getString(_cursorIndexOfFolderNameSent);
                _item.setFolderNameSent(_tmpFolderNameSent);
                final String _tmpFolderNameDraft;
                _tmpFolderNameDraft = _cursor.getString(_cursorIndexOfFolderNameDraft);
                _item.setFolderNameDraft(_tmpFolderNameDraft);
                final String _tmpFolderNameSpam;
                _tmpFolderNameSpam = _cursor.getString(_cursorIndexOfFolderNameSpam);
                _item.setFolderNameSpam(_tmpFolderNameSpam);
                final String _tmpFolderNameTrash;
                _tmpFolderNameTrash = _cursor.getString(_cursorIndexOfFolderNameTrash);
                _item.setFolderNameTrash(_tmpFolderNameTrash);
                final int _tmpIsStartTls;
                // Kept as the stored int flag; no conversion to boolean happens here.
                _tmpIsStartTls = _cursor.getInt(_cursorIndexOfIsStartTls);
                _item.isStartTls = _tmpIsStartTls;
                final int _tmpIsImap;
                _tmpIsImap = _cursor.getInt(_cursorIndexOfIsImap);
                _item.isImap = _tmpIsImap;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfListAnotherFolder);
                // The folder list is stored as one text column and rebuilt into a list by
                // EmailFolderConverter.fromJson.
                _item.listAnotherFolder = EmailFolderConverter.fromJson(_tmp);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs after a normal return and after a throw, for example from a missing column, so
            // the cursor is never left open; the query itself stays alive for reuse.
            _cursor.close();
        }
    }
}
