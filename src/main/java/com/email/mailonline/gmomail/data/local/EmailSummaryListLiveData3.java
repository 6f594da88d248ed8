/*
 * Turns the rows of a Room query into a live list of partly filled Email objects that is rebuilt
 * whenever the Email table changes. The first compute() registers an EmailSummaryObserver2, which
 * only calls invalidate() on this object, so ComputableLiveData runs compute() again. Each run
 * executes the stored query, maps 15 columns of every row into a new Email and closes the cursor.
 * Body, cc, bcc, attachments, server id and the accent-free copies are not read and keep the Email
 * constructor's values. The pooled query is returned to Room in finalize().
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.email.mailonline.gmomail.data.entity.Email;

import java.util.ArrayList;
import java.util.List;

class EmailSummaryListLiveData3 extends ComputableLiveData<List<Email>> {
    final EmailDaoImpl database;
    /**
     * Used unchanged by every rerun of compute() and returned to Room's shared pool only in
     * finalize().
     */
    final RoomSQLiteQuery query;
    /**
     * Built on the first compute() call and then kept, so repeated calls register one observer, not one
     * each.
     */
    private android.arch.persistence.room.InvalidationTracker.Observer observer;

    EmailSummaryListLiveData3(EmailDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    protected void finalize() {
        // Runs only after this object is unreachable, so no later compute() can reach the returned
        // query.
        query.release();
    }

    @Override
    protected List<Email> compute() {
        // Register once for changes to the Email table.
        if (observer == null) {
            observer = new EmailSummaryObserver2(this, "Email");
            // The tracker references this observer weakly, so the observer field is what keeps it
            // alive; without that field it could be collected and recomputes would stop.
            database.__db.getInvalidationTracker().addWeakObserver(observer);
        }
        Cursor cursor = database.__db.query(query);
        try {
            // Positions are looked up once, before the loop. If the query lacks any of these 15
            // names, IllegalArgumentException is thrown, and the cursor is still closed in
            // finally.
            final int _cursorIndexOfEmailId = cursor.getColumnIndexOrThrow("emailId");
            final int _cursorIndexOfIsUnRead = cursor.getColumnIndexOrThrow("isUnRead");
            final int _cursorIndexOfIsFlagged = cursor.getColumnIndexOrThrow("isFlagged");
            final int _cursorIndexOfIsContainAttachment = cursor.getColumnIndexOrThrow("isContainAttachment");
            final int _cursorIndexOfFolderName = cursor.getColumnIndexOrThrow("folderName");
            final int _cursorIndexOfDateLong = cursor.getColumnIndexOrThrow("dateLong");
            final int _cursorIndexOfDate = cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfSnippet = cursor.getColumnIndexOrThrow("snippet");
            final int _cursorIndexOfSubject = cursor.getColumnIndexOrThrow("subject");
            final int _cursorIndexOfAccountEmail = cursor.getColumnIndexOrThrow("accountEmail");
            final int _cursorIndexOfFromAddress = cursor.getColumnIndexOrThrow("fromAddress");
            final int _cursorIndexOfFromName = cursor.getColumnIndexOrThrow("fromName");
            final int _cursorIndexOfToAddress = cursor.getColumnIndexOrThrow("toAddress");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfSyncWithServerState = cursor.getColumnIndexOrThrow("syncWithServerState");
            // Presized from the row count; no rows gives an empty list rather than null.
            final List<Email> _result = new ArrayList<Email>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Email _item;
                final String _tmpEmailId;
                _tmpEmailId = cursor.getString(_cursorIndexOfEmailId);
                _item = new Email(_tmpEmailId);
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfIsUnRead);
                // SQLite stores these flags as integers; the nonzero test turns 0 into false and 1
                // into true.
                _item.isUnRead = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfIsFlagged);
                _item.isFlagged = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfIsContainAttachment);
                _item.isContainAttachment = _tmp_2 != 0;
                final String _tmpFolderName;
                _tmpFolderName = cursor.getString(_cursorIndexOfFolderName);
                _item.folderName = _tmpFolderName;
                final long _tmpDateLong;
                _tmpDateLong = cursor.getLong(_cursorIndexOfDateLong);
                _item.dateLong = _tmpDateLong;
                final String _tmpDate;
                _tmpDate = cursor.getString(_cursorIndexOfDate);
                _item.date = _tmpDate;
                final String _tmpSnippet;
                _tmpSnippet = cursor.getString(_cursorIndexOfSnippet);
                _item.snippet = _tmpSnippet;
                final String _tmpSubject;
                _tmpSubject = cursor.getString(_cursorIndexOfSubject);
                _item.subject = _tmpSubject;
                final String _tmpAccountEmail;
                _tmpAccountEmail = cursor.getString(_cursorIndexOfAccountEmail);
                _item.accountEmail = _tmpAccountEmail;
                final String _tmpFromAddress;
                _tmpFromAddress = cursor.getString(_cursorIndexOfFromAddress);
                _item.fromAddress = _tmpFromAddress;
                final String _tmpFromName;
                _tmpFromName = cursor.getString(_cursorIndexOfFromName);
                _item.fromName = _tmpFromName;
                final String _tmp_3;
                _tmp_3 = cursor.getString(_cursorIndexOfToAddress);
                // Only the "to" list is rebuilt from its stored text, by ContactListConverter; cc
                // and bcc stay unset in this summary form.
                _item.toAddress = ContactListConverter.fromJson(_tmp_3);
                final int _tmpType;
                _tmpType = cursor.getInt(_cursorIndexOfType);
                _item.type = _tmpType;
                final int _tmpSyncWithServerState;
                _tmpSyncWithServerState = cursor.getInt(_cursorIndexOfSyncWithServerState);
                _item.syncWithServerState = _tmpSyncWithServerState;
                // Appended in cursor order, so the list order is whatever the query's SQL
                // produces.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed on every path, including a throw from the converter or a column lookup.
            cursor.close();
        }
    }
}
