/*
 * Provides a single Account as live data and recomputes it whenever the Account table changes.
 * ComputableLiveData calls compute, which runs the caller-supplied query and maps only the first
 * result row into an Account, or yields null when there are no rows. On the first compute an
 * AccountSingleObserver is registered weakly with the database's invalidation tracker, and that
 * observer calls invalidate() so that compute runs again after a change. The query object is
 * reused on every computation and is released in finalize.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.email.mailonline.gmomail.data.entity.Account;

class AccountLiveData extends ComputableLiveData<Account> {
    /**
     * Supplies the __db database used both for the query and for the invalidation tracker.
     */
    final AccountDaoImpl accountDao;
    /**
     * Holds the caller's bound arguments; it is rerun on every recomputation, and this object
     * takes over releasing it.
     */
    final RoomSQLiteQuery query;
    /**
     * The strong reference that keeps the weakly registered observer alive while this LiveData
     * exists. Without it the tracker could drop the observer, and later changes would stop
     * triggering recomputation.
     */
    private InvalidationTracker.Observer observer;

    AccountLiveData(AccountDaoImpl accountDao, RoomSQLiteQuery query) {
        super();
        this.accountDao = accountDao;
        this.query = query;
    }

    @Override
    protected void finalize() {
        // The query is released only when the garbage collector reclaims this object, so every
        // recomputation before that can reuse it.
        query.release();
    }

    @Override
    protected Account compute() {
        // The observer is built and handed to the invalidation tracker only while the field is still null.
        // Later computations reuse it, so this happens once per instance and the Account table is
        // never watched twice.
        if (observer == null) {
            observer = new AccountSingleObserver(this,"Account");
            accountDao.__db.getInvalidationTracker().addWeakObserver(observer);
        }
        // ComputableLiveData invokes compute on a background executor, so this query does not run
        // on the main thread.
        final Cursor _cursor = accountDao.__db.query(query);
        try {
            // Every name must be present in the result, because getColumnIndexOrThrow throws
            // IllegalArgumentException on a missing column.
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
            final Account _result;
            // Only the first row is mapped. If the query matches three accounts, the first one in
            // the query's order is published and the other two are ignored.
            if(_cursor.moveToFirst()) {
                _result = new Account();
                final String _tmpAccountEmail;
                _tmpAccountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
                _result.setAccountEmail(_tmpAccountEmail);
                final int _tmpAccountType;
                _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
                _result.setAccountType(_tmpAccountType);
                final long _tmpSignedInTime;
                _tmpSignedInTime = _cursor.getLong(_cursorIndexOfSignedInTime);
                // signedInTime, isStartTls, isImap and listAnotherFolder are set as fields, while
                // the other columns use setters.
                _result.signedInTime = _tmpSignedInTime;
                final String _tmpFullName;
                _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                _result.setFullName(_tmpFullName);
                final String _tmpFirstName;
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                _result.setFirstName(_tmpFirstName);
                final String _tmpLastName;
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                _result.setLastName(_tmpLastName);
                final String _tmpThumbnailUrl;
                _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                _result.setThumbnailUrl(_tmpThumbnailUrl);
                final String _tmpPassword;
                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                _result.setPassword(_tmpPassword);
                final String _tmpSignature;
                _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                _result.setSignature(_tmpSignature);
                final String _tmpFolderNameInbox;
                _tmpFolderNameInbox = _cursor.getString(_cursorIndexOfFolderNameInbox);
                _result.setFolderNameInbox(_tmpFolderNameInbox);
                final String _tmpFolderNameSent;
                _tmpFolderNameSent = _cursor.getString(_cursorIndexOfFolderNameSent);
                _result.setFolderNameSent(_tmpFolderNameSent);
                final String _tmpFolderNameDraft;
                _tmpFolderNameDraft = _cursor.getString(_cursorIndexOfFolderNameDraft);
                _result.setFolderNameDraft(_tmpFolderNameDraft);
                final String _tmpFolderNameSpam;
                _tmpFolderNameSpam = _cursor.getString(_cursorIndexOfFolderNameSpam);
                _result.setFolderNameSpam(_tmpFolderNameSpam);
                final String _tmpFolderNameTrash;
                _tmpFolderNameTrash = _cursor.getString(_cursorIndexOfFolderNameTrash);
                _result.setFolderNameTrash(_tmpFolderNameTrash);
                final int _tmpIsStartTls;
                _tmpIsStartTls = _cursor.getInt(_cursorIndexOfIsStartTls);
                _result.isStartTls = _tmpIsStartTls;
                final int _tmpIsImap;
                _tmpIsImap = _cursor.getInt(_cursorIndexOfIsImap);
                _result.isImap = _tmpIsImap;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfListAnotherFolder);
                // Rebuilds the folder list from the JSON text stored in a single column.
                _result.listAnotherFolder = EmailFolderConverter.fromJson(_tmp);
            } else {
                // An empty result publishes null, so observers of this LiveData must accept a null
                // Account, for example after the account row has been deleted.
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor on both success and failure; the query stays open so the next
            // compute can use it.
            _cursor.close();
        }
    }
}
