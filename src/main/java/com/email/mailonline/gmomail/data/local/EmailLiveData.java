/*
 * Turns one Email row from a Room query into observable data that reruns itself when the Email
 * table changes. ComputableLiveData calls compute(). On its first run, compute() adds an
 * EmailObserver to the database's invalidation tracker, and that observer calls invalidate() on
 * this object, which schedules compute() again. Each run executes the stored query, maps the first
 * row's 23 columns into a new Email and closes the cursor. The pooled query goes back to Room only
 * in finalize(), so it stays usable for every rerun while the object is reachable.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.email.mailonline.gmomail.data.entity.Email;

/**
 * The value is a single Email, or null when the query returns no row.
 */
class EmailLiveData extends ComputableLiveData<Email> {
    /**
     * The owning DAO; compute() reaches the Room database through its __db field, both for the
     * invalidation tracker and for running the query.
     */
    final EmailDaoImpl database;
    /**
     * Reused unchanged on every rerun of compute() and returned to Room's shared pool in
     * finalize().
     */
    final RoomSQLiteQuery query;
    /**
     * Built on the first compute() call and then kept, so repeated calls register one observer, not one
     * each.
     */
    private android.arch.persistence.room.InvalidationTracker.Observer observer;

    EmailLiveData(EmailDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    protected void finalize() {
        // Runs only once this object is unreachable, so no later compute() can use the query after
        // it has been returned to the pool.
        query.release();
    }

    @Override
    protected Email compute() {
        // Register once for changes to the Email table.
        if (observer == null) {
            observer = new EmailObserver(this, "Email");
            // The tracker holds this observer only weakly, so the observer field is what keeps it
            // alive; without that strong reference it could be collected and change notifications
            // would stop.
            database.__db.getInvalidationTracker().addWeakObserver(observer);
        }
        // ComputableLiveData runs compute() on its background executor, so this query never runs
        // on the main thread from here.
        Cursor cursor = database.__db.query(query);
        try {
            // Each column position is looked up by name once. If any of the 23 names is missing
            // from the query, getColumnIndexOrThrow throws IllegalArgumentException, and the
            // finally block still closes the cursor.
            final int _cursorIndexOfEmailId = cursor.getColumnIndexOrThrow("emailId");
            final int _cursorIndexOfIsUnRead = cursor.getColumnIndexOrThrow("isUnRead");
            final int _cursorIndexOfIsFlagged = cursor.getColumnIndexOrThrow("isFlagged");
            final int _cursorIndexOfIsContainAttachment = cursor.getColumnIndexOrThrow("isContainAttachment");
            final int _cursorIndexOfDateLong = cursor.getColumnIndexOrThrow("dateLong");
            final int _cursorIndexOfSnippet = cursor.getColumnIndexOrThrow("snippet");
            final int _cursorIndexOfSubject = cursor.getColumnIndexOrThrow("subject");
            final int _cursorIndexOfAccountEmail = cursor.getColumnIndexOrThrow("accountEmail");
            final int _cursorIndexOfBody = cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfDate = cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfFromAddress = cursor.getColumnIndexOrThrow("fromAddress");
            final int _cursorIndexOfFromName = cursor.getColumnIndexOrThrow("fromName");
            final int _cursorIndexOfSubjectRemoveAccent = cursor.getColumnIndexOrThrow("subjectRemoveAccent");
            final int _cursorIndexOfFromNameRemoveAccent = cursor.getColumnIndexOrThrow("fromNameRemoveAccent");
            final int _cursorIndexOfSnippetRemoveAccent = cursor.getColumnIndexOrThrow("snippetRemoveAccent");
            final int _cursorIndexOfFolderName = cursor.getColumnIndexOrThrow("folderName");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfToAddress = cursor.getColumnIndexOrThrow("toAddress");
            final int _cursorIndexOfCcAddress = cursor.getColumnIndexOrThrow("ccAddress");
            final int _cursorIndexOfBccAddress = cursor.getColumnIndexOrThrow("bccAddress");
            final int _cursorIndexOfAttachFiles = cursor.getColumnIndexOrThrow("attachFiles");
            final int _cursorIndexOfEmailServerId = cursor.getColumnIndexOrThrow("emailServerId");
            final int _cursorIndexOfSyncWithServerState = cursor.getColumnIndexOrThrow("syncWithServerState");
            final Email _result;
            // Only the first row is read: a query that yields three rows gives the Email from row
            // one, and one that yields none gives null.
            if (cursor.moveToFirst()) {
                final String _tmpEmailId;
                _tmpEmailId = cursor.getString(_cursorIndexOfEmailId);
                _result = new Email(_tmpEmailId);
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfIsUnRead);
                // SQLite has no boolean type, so flags are stored as integers and any nonzero
                // value counts as true: 1 or 2 give true, 0 gives false.
                _result.isUnRead = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfIsFlagged);
                _result.isFlagged = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfIsContainAttachment);
                _result.isContainAttachment = _tmp_2 != 0;
                final long _tmpDateLong;
                _tmpDateLong = cursor.getLong(_cursorIndexOfDateLong);
                _result.dateLong = _tmpDateLong;
                final String _tmpSnippet;
                _tmpSnippet = cursor.getString(_cursorIndexOfSnippet);
                _result.snippet = _tmpSnippet;
                final String _tmpSubject;
                _tmpSubject = cursor.getString(_cursorIndexOfSubject);
                _result.subject = _tmpSubject;
                final String _tmpAccountEmail;
                _tmpAccountEmail = cursor.getString(_cursorIndexOfAccountEmail);
                _result.accountEmail = _tmpAccountEmail;
                final String _tmpBody;
                _tmpBody = cursor.getString(_cursorIndexOfBody);
                _result.body = _tmpBody;
                final String _tmpDate;
                _tmpDate = cursor.getString(_cursorIndexOfDate);
                _result.date = _tmpDate;
                final String _tmpFromAddress;
                _tmpFromAddress = cursor.getString(_cursorIndexOfFromAddress);
                _result.fromAddress = _tmpFromAddress;
                final String _tmpFromName;
                _tmpFromName = cursor.getString(_cursorIndexOfFromName);
                _result.fromName = _tmpFromName;
                final String _tmpSubjectRemoveAccent;
                _tmpSubjectRemoveAccent = cursor.getString(_cursorIndexOfSubjectRemoveAccent);
                _result.subjectRemoveAccent = _tmpSubjectRemoveAccent;
                final String _tmpFromNameRemoveAccent;
                _tmpFromNameRemoveAccent = cursor.getString(_cursorIndexOfFromNameRemoveAccent);
                _result.fromNameRemoveAccent = _tmpFromNameRemoveAccent;
                final String _tmpSnippetRemoveAccent;
                _tmpSnippetRemoveAccent = cursor.getString(_cursorIndexOfSnippetRemoveAccent);
                _result.snippetRemoveAccent = _tmpSnippetRemoveAccent;
                final String _tmpFolderName;
                _tmpFolderName = cursor.getString(_cursorIndexOfFolderName);
                _result.folderName = _tmpFolderName;
                final int _tmpType;
                _tmpType = cursor.getInt(_cursorIndexOfType);
                _result.type = _tmpType;
                final String _tmp_3;
                _tmp_3 = cursor.getString(_cursorIndexOfToAddress);
                // Recipient lists are stored as text and turned back into lists by
                // ContactListConverter; the cc and bcc columns below go through the same path.
                _result.toAddress = ContactListConverter.fromJson(_tmp_3);
                final String _tmp_4;
                _tmp_4 = cursor.getString(_cursorIndexOfCcAddress);
                _result.ccAddress = ContactListConverter.fromJson(_tmp_4);
                final String _tmp_5;
                _tmp_5 = cursor.getString(_cursorIndexOfBccAddress);
                _result.bccAddress = ContactListConverter.fromJson(_tmp_5);
                final String _tmp_6;
                _tmp_6 = cursor.getString(_cursorIndexOfAttachFiles);
                // The attachment list is also stored as text, but it is decoded by its own
                // converter, not the contact one.
                _result.attachFiles = EmailAttachmentFileConverter.fromJson(_tmp_6);
                final String _tmpEmailServerId;
                _tmpEmailServerId = cursor.getString(_cursorIndexOfEmailServerId);
                _result.emailServerId = _tmpEmailServerId;
                final int _tmpSyncWithServerState;
                _tmpSyncWithServerState = cursor.getInt(_cursorIndexOfSyncWithServerState);
                _result.syncWithServerState = _tmpSyncWithServerState;
            } else {
                // A null result is posted like any other value, so observers receive null when the
                // row is absent.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor in finally frees it on every path, including a throw from a
            // converter or a missing column.
            cursor.close();
        }
    }
}
