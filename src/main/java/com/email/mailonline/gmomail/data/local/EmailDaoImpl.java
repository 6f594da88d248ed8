/*
 * Stores, updates, deletes and reads Email rows through the RoomDatabase held in __db. Writes go
 * through entity adapters or shared prepared statements, and each write runs in its own
 * transaction that is marked successful only after the adapter or statement returns. Reads bind an
 * account pattern and a folder name into fixed SQL. Blocking reads walk the cursor here and copy
 * each row into a new Email, decoding address and attachment text with ContactListConverter and
 * EmailAttachmentFileConverter. Live reads pass the bound query to a helper class and return that
 * helper's LiveData. __entityCursorConverter, reached through entityFromCursor, maps whatever
 * subset of Email columns a cursor happens to carry.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteQuery;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.email.mailonline.gmomail.data.entity.Email;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter and statement fields are declared with raw types, so calls such as
 * insertAndReturnId(email) are unchecked. The annotation silences those warnings for the whole
 * class, which also means a genuinely mistyped call added here would not be flagged.
 */
@SuppressWarnings("unchecked")
public class EmailDaoImpl implements EmailDao {
    /**
     * Unlike the fields below, this one is package-private, so helper classes in this package that
     * are handed this DAO can reach the database through it. Every transaction, query and adapter
     * in this class targets this one instance.
     */
    final RoomDatabase __db;
    /**
     * Used by both insertEmail and insertEmails. Its conflict handling is decided by the
     * EmailInsertOrReplaceAdapter class it is built from, not by anything in this file, so
     * changing that class changes both insert methods at once.
     */
    private final EntityInsertionAdapter __insertionAdapterOfEmail;
    private final EntityInsertionAdapter __insertionAdapterOfEmail_1;
    /**
     * Used only by deleteEmails. Which rows an entity's delete matches is fixed by the
     * EmailDeleteAdapter statement, not by the Email fields that this class reads or writes.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEmail;
    /**
     * Shared by updateEmails and updateEmail, so a change to EmailUpdateAdapter affects both the
     * batch path and the single-entity path.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfEmail;
    /**
     * A SharedSQLiteStatement hands out a compiled statement through acquire and takes it back
     * through release. Every user in this class pairs the two, and it calls release in a finally
     * so that the pair stays balanced even when binding or execution throws.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateEmailSnippetBody;
    private final SharedSQLiteStatement __preparedStmtOfDeleteEmailByIdFolder;
    private final SharedSQLiteStatement __preparedStmtOfDeleteEmailByAccount;
    private final SharedSQLiteStatement __preparedStmtOfDeleteEmailByType;
    private final SharedSQLiteStatement __preparedStmtOfDeleteEmailById;
    /**
     * Each adapter and statement receives both this DAO and __db, and all of them are built before
     * any method can run. Methods then reuse these instances instead of creating a statement for
     * every call.
     */
    public EmailDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEmail = new EmailInsertOrReplaceAdapter(this, __db);
        this.__insertionAdapterOfEmail_1 = new EmailInsertOrIgnoreAdapter(this, __db);
        this.__deletionAdapterOfEmail = new EmailDeleteAdapter(this, __db);
        this.__updateAdapterOfEmail = new EmailUpdateAdapter(this, __db);
        this.__preparedStmtOfUpdateEmailSnippetBody = new UpdateEmailSnippetBodyQuery(this, __db);
        this.__preparedStmtOfDeleteEmailByIdFolder = new DeleteEmailByAccountAndFolderQuery(this, __db);
        this.__preparedStmtOfDeleteEmailByAccount = new DeleteEmailByAccountQuery(this, __db);
        this.__preparedStmtOfDeleteEmailByType = new DeleteEmailByTypesQuery(this, __db);
        this.__preparedStmtOfDeleteEmailById = new DeleteEmailByIdQuery(this, __db);
    }

    @Override
    public long insertEmail(Email email) {
        // __db.setTransactionSuccessful() is reached only when the adapter returns without throwing, while __db.endTransaction() in
        // the finally runs on every path. The result is captured before setTransactionSuccessful(), so a throwing adapter
        // skips both setTransactionSuccessful() and the return.
        __db.beginTransaction();
        try {
            // insertAndReturnId yields the row id reported by the adapter's insert statement. This
            // is the table's rowid as SQLite reports it, not the Email's emailId string, so
            // callers that need the id have to read it from the Email itself.
            long _result = __insertionAdapterOfEmail.insertAndReturnId(email);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertEmails(List<Email> emails) {
        // Every write method opens its transaction before the try. If beginTransaction itself
        // throws, the finally never runs, so there is no endTransaction for a transaction that was
        // never opened.
        __db.beginTransaction();
        try {
            // The whole list goes through one adapter call inside a single transaction. If
            // that call throws part-way, __db.setTransactionSuccessful() is skipped for the entire batch, not just for
            // the failing row.
            List<Long> _result = __insertionAdapterOfEmail.insertAndReturnIdsList(emails);
            // The returned list has one id per input Email, in input order, so _result.get(i)
            // belongs to emails.get(i). An empty input still opens and commits a transaction and
            // yields an empty list.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteEmails(List<Email> emails) {
        // _total starts at 0 and takes the sum that handleMultiple reports, which adds up the rows
        // that each entity's delete statement changed. For example, three Emails of which two
        // match a stored row give 2.
        int _total = 0;
        __db.beginTransaction();
        try {
            _total +=__deletionAdapterOfEmail.handleMultiple(emails);
            // Success is marked only after the whole list has been handled. If the second entity
            // throws, endTransaction rolls back the first entity's delete as well, and no count is
            // returned.
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateEmails(List<Email> emails) {
        // The count works as in deleteEmails. Entities whose update changes no row add 0, so a
        // result smaller than emails.size() means some entities had no stored match, not that an
        // error occurred.
        int _total = 0;
        __db.beginTransaction();
        try {
            // As with deletes, one handleMultiple call covers the whole list inside one transaction
            // bracket.
            _total +=__updateAdapterOfEmail.handleMultiple(emails);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateEmail(Email email) {
        // This is the single-entity form of updateEmails. handle returns the rows changed by one
        // update, for example 1 for a matched row and 0 when nothing matches, and that value is
        // returned after the transaction commits.
        int _total = 0;
        __db.beginTransaction();
        try {
            _total +=__updateAdapterOfEmail.handle(email);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateEmailSearchFields(String emailId, String folderName, String subjectRemoveAccent,
            String fromNameRemoveAccent, String snippetRemoveAccent) {
        // The statement is fetched before __db.beginTransaction() and outside the try, so a failure while
        // fetching leaves nothing to release. Once it is held, the finally hands it back through
        // release on every path, after __db.endTransaction().
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEmailSnippetBody.acquire();
        __db.beginTransaction();
        try {
            // The slots are bound in a fixed order: 1 subjectRemoveAccent, 2 fromNameRemoveAccent,
            // 3 snippetRemoveAccent, 4 emailId, 5 folderName. The statement from
            // __preparedStmtOfUpdateEmailSnippetBody must place its placeholders in that same
            // order. Reordering these blocks without changing that statement would write values
            // into the wrong columns or match the wrong row.
            int _argIndex = 1;
            // Each null argument is bound as SQL NULL rather than skipped. Skipping it would leave
            // whatever a previous caller bound in that slot of the reused statement.
            if (subjectRemoveAccent == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, subjectRemoveAccent);
            }
            _argIndex = 2;
            if (fromNameRemoveAccent == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, fromNameRemoveAccent);
            }
            _argIndex = 3;
            if (snippetRemoveAccent == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, snippetRemoveAccent);
            }
            _argIndex = 4;
            // The two arguments that pick the row go last, after the three values being written.
            // This is the reverse of the method's parameter order, where emailId and folderName
            // come first.
            if (emailId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, emailId);
            }
            _argIndex = 5;
            if (folderName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, folderName);
            }
            // executeUpdateDelete returns the number of changed rows. When nothing matches it
            // returns 0 and does not throw, so a caller that must know whether the Email existed
            // has to check for 0.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateEmailSnippetBody.release(_stmt);
        }
    }

    @Override
    public int deleteByAccount(String email) {
        // This follows the same pattern as updateEmailSearchFields, with one argument in slot 1.
        // The returned value is the number of rows the statement removed, which can be 0, or more
        // than 1 when several rows match.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEmailByAccount.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null parameter binds SQL NULL into slot 1. The effect depends on how the statement
            // held in __preparedStmtOfDeleteEmailByAccount compares that slot.
            if (email == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, email);
            }
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteEmailByAccount.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        // This runs the statement held in __preparedStmtOfDeleteEmailByType with no arguments
        // bound. That statement's SQL alone therefore decides which rows go.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEmailByType.acquire();
        __db.beginTransaction();
        try {
            // The count from executeUpdateDelete is discarded because the method returns void.
            // Callers cannot tell from here how many rows were removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteEmailByType.release(_stmt);
        }
    }

    @Override
    public int deleteEmail(String email) {
        // Same pattern as deleteByAccount: bind slot 1, run the statement, call __db.setTransactionSuccessful(), then
        // __db.endTransaction() and release in the finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEmailById.acquire();
        __db.beginTransaction();
        try {
            // The parameter is named email, but it is bound as a plain string into slot 1 of the
            // statement from __preparedStmtOfDeleteEmailById. That statement decides which column
            // it is compared against.
            int _argIndex = 1;
            if (email == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, email);
            }
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteEmailById.release(_stmt);
        }
    }

    @Override
    public LiveData<List<Email>> getLiveEmailsByAccount(String accountEmail, String folderName) {
        // This projection and ordering are shared by getLiveFlaggedEmails, getLiveEmails and
        // getLiveEmailsByFolder. This variant adds isContainAttachment = 1, so only rows with that
        // flag set are emitted, newest first by dateLong.
        final String _sql = "SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState FROM Email WHERE accountEmail LIKE ? AND folderName = ? AND isContainAttachment = 1 ORDER BY dateLong DESC ";
        // acquire takes a pooled RoomSQLiteQuery sized for two arguments. This method never calls
        // release, so the statement passes to the EmailSummaryListLiveData4 instance built below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // bindNull makes both accountEmail LIKE NULL and folderName = NULL evaluate to NULL in
        // SQLite. A null argument therefore produces an empty list, not every row.
        if (accountEmail == null) {
            _statement.bindNull(_argIndex);
        } else {
            // Because the match uses LIKE, a % or _ in the bound value acts as a wildcard, and
            // ASCII letters match without regard to case. For example, a value of 'a_b' also
            // matches 'axb' and 'A_B'.
            _statement.bindString(_argIndex, accountEmail);
        }
        _argIndex = 2;
        if (folderName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderName);
        }
        // The cursor behind this LiveData carries only the 15 projected columns. Emitted Emails
        // cannot get body, the accent-free fields, ccAddress, bccAddress, attachFiles or
        // emailServerId from the row.
        return new EmailSummaryListLiveData4(this, _statement).getLiveData();
    }

    @Override
    public LiveData<List<Email>> getLiveFlaggedEmails(String accountEmail, String folderName) {
        // This query is identical to getLiveEmailsByAccount except for the filter, which keeps
        // rows with isFlagged = 1 instead of isContainAttachment = 1.
        final String _sql = "SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState FROM Email WHERE accountEmail LIKE ? AND folderName = ? AND isFlagged = 1 ORDER BY dateLong DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (accountEmail == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountEmail);
        }
        _argIndex = 2;
        if (folderName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderName);
        }
        // Each live read uses its own helper class, here EmailSummaryListLiveData. As in the other
        // live reads, the acquired statement is not released in this method.
        return new EmailSummaryListLiveData(this, _statement).getLiveData();
    }

    @Override
    public LiveData<Email> getLiveEmail(String emailId, String folderName) {
        // SELECT * brings every column. Unlike the summary lists, the Email emitted here can carry
        // body, the accent-free fields and the decoded address and attachment lists. Both
        // arguments are compared with =, so they must match exactly, including letter case.
        final String _sql = "SELECT * FROM Email  WHERE emailId = ? AND folderName =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (emailId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, emailId);
        }
        _argIndex = 2;
        if (folderName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderName);
        }
        return new EmailLiveData(this, _statement).getLiveData();
    }

    @Override
    public LiveData<List<Email>> searchEmailsByQuery(SupportSQLiteQuery query) {
        // The caller supplies the whole SupportSQLiteQuery, including its SQL and any arguments.
        // Nothing is bound, checked or released here, and the columns that query selects decide
        // which Email fields EmailMappedListLiveData can fill.
        return new EmailMappedListLiveData(this, query).getLiveData();
    }

    @Override
    public List<Email> getEmailsForSync(String accountEmail, String folderName) {
        // Rows qualify only when emailServerId is NULL or an empty string and syncWithServerState
        // is 1. With three such rows carrying NULL, '' and 'x1', the first two come back here and
        // the third comes back from getEmailsByAccount. A row with any other syncWithServerState
        // comes back from neither.
        final String _sql = "SELECT * FROM Email WHERE accountEmail LIKE ? AND folderName =? AND ( emailServerId IS NULL OR emailServerId = '' ) AND syncWithServerState = 1 ORDER BY dateLong DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (accountEmail == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountEmail);
        }
        _argIndex = 2;
        if (folderName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderName);
        }
        // The query runs on the calling thread, and the full list is built before returning. The
        // cursor and the pooled statement are both given back in the finally below, whatever
        // happens while mapping.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException when a name is missing, so a renamed Email column fails
            // here before any row is read.
            final int _cursorIndexOfEmailId = _cursor.getColumnIndexOrThrow("emailId");
            final int _cursorIndexOfIsUnRead = _cursor.getColumnIndexOrThrow("isUnRead");
            final int _cursorIndexOfIsFlagged = _cursor.getColumnIndexOrThrow("isFlagged");
            final int _cursorIndexOfIsContainAttachment = _cursor.getColumnIndexOrThrow("isContainAttachment");
            final int _cursorIndexOfDateLong = _cursor.getColumnIndexOrThrow("dateLong");
            final int _cursorIndexOfSnippet = _cursor.getColumnIndexOrThrow("snippet");
            final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
            final int _cursorIndexOfAccountEmail = _cursor.getColumnIndexOrThrow("accountEmail");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfFromAddress = _cursor.getColumnIndexOrThrow("fromAddress");
            final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
            final int _cursorIndexOfSubjectRemoveAccent = _cursor.getColumnIndexOrThrow("subjectRemoveAccent");
            final int _cursorIndexOfFromNameRemoveAccent = _cursor.getColumnIndexOrThrow("fromNameRemoveAccent");
            final int _cursorIndexOfSnippetRemoveAccent = _cursor.getColumnIndexOrThrow("snippetRemoveAccent");
            final int _cursorIndexOfFolderName = _cursor.getColumnIndexOrThrow("folderName");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfToAddress = _cursor.getColumnIndexOrThrow("toAddress");
            final int _cursorIndexOfCcAddress = _cursor.getColumnIndexOrThrow("ccAddress");
            final int _cursorIndexOfBccAddress = _cursor.getColumnIndexOrThrow("bccAddress");
            final int _cursorIndexOfAttachFiles = _cursor.getColumnIndexOrThrow("attachFiles");
            final int _cursorIndexOfEmailServerId = _cursor.getColumnIndexOrThrow("emailServerId");
            final int _cursorIndexOfSyncWithServerState = _cursor.getColumnIndexOrThrow("syncWithServerState");
            // getCount sizes the list to the number of rows up front, so adding one Email per row
            // never has to grow the backing array.
            final List<Email> _result = new ArrayList<Email>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Email _item;
                final String _tmpEmailId;
                _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                // Email is built from emailId first, because its constructor takes that value.
                // Every other field is then assigned directly on the instance.
                _item = new Email(_tmpEmailId);
                final boolean _tmpIsUnRead;
                final int _tmp;
                // SQLite stores these flags as integers, and the mapping uses != 0. A stored 1
                // gives true, 0 gives false, and any other nonzero value, such as 2, also gives
                // true.
                _tmp = _cursor.getInt(_cursorIndexOfIsUnRead);
                _tmpIsUnRead = _tmp != 0;
                _item.isUnRead = _tmpIsUnRead;
                final boolean _tmpIsFlagged;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFlagged);
                _tmpIsFlagged = _tmp_1 != 0;
                _item.isFlagged = _tmpIsFlagged;
                final boolean _tmpIsContainAttachment;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsContainAttachment);
                _tmpIsContainAttachment = _tmp_2 != 0;
                _item.isContainAttachment = _tmpIsContainAttachment;
                final long _tmpDateLong;
                // dateLong is read with getLong, and it is also the sort key. Rows therefore
                // arrive with the largest dateLong first and are added to the list in that order.
                _tmpDateLong = _cursor.getLong(_cursorIndexOfDateLong);
                _item.dateLong = _tmpDateLong;
                final String _tmpSnippet;
                _tmpSnippet = _cursor.getString(_cursorIndexOfSnippet);
                _item.snippet = _tmpSnippet;
                final String _tmpSubject;
                _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                _item.subject = _tmpSubject;
                final String _tmpAccountEmail;
                _tmpAccountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
                _item.accountEmail = _tmpAccountEmail;
                final String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                _item.body = _tmpBody;
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _item.date = _tmpDate;
                final String _tmpFromAddress;
                _tmpFromAddress = _cursor.getString(_cursorIndexOfFromAddress);
                _item.fromAddress = _tmpFromAddress;
                final String _tmpFromName;
                _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
                _item.fromName = _tmpFromName;
                final String _tmpSubjectRemoveAccent;
                _tmpSubjectRemoveAccent = _cursor.getString(_cursorIndexOfSubjectRemoveAccent);
                _item.subjectRemoveAccent = _tmpSubjectRemoveAccent;
                final String _tmpFromNameRemoveAccent;
                _tmpFromNameRemoveAccent = _cursor.getString(_cursorIndexOfFromNameRemoveAccent);
                _item.fromNameRemoveAccent = _tmpFromNameRemoveAccent;
                final String _tmpSnippetRemoveAccent;
                _tmpSnippetRemoveAccent = _cursor.getString(_cursorIndexOfSnippetRemoveAccent);
                _item.snippetRemoveAccent = _tmpSnippetRemoveAccent;
                final String _tmpFolderName;
                _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                _item.folderName = _tmpFolderName;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.type = _tmpType;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfToAddress);
                // Address columns are stored as text and turned into objects by
                // ContactListConverter.fromJson. What a null or unexpected string becomes is
                // decided by that converter, not by this method.
                _item.toAddress = ContactListConverter.fromJson(_tmp_3);
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfCcAddress);
                _item.ccAddress = ContactListConverter.fromJson(_tmp_4);
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfBccAddress);
                _item.bccAddress = ContactListConverter.fromJson(_tmp_5);
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfAttachFiles);
                // Attachments use their own converter, EmailAttachmentFileConverter, so changes to
                // how attachments are stored must be made in that class and not in
                // ContactListConverter.
                _item.attachFiles = EmailAttachmentFileConverter.fromJson(_tmp_6);
                final String _tmpEmailServerId;
                _tmpEmailServerId = _cursor.getString(_cursorIndexOfEmailServerId);
                _item.emailServerId = _tmpEmailServerId;
                final int _tmpSyncWithServerState;
                // The WHERE clause admits only syncWithServerState = 1, so every Email this method
                // returns has 1 here.
                _tmpSyncWithServerState = _cursor.getInt(_cursorIndexOfSyncWithServerState);
                _item.syncWithServerState = _tmpSyncWithServerState;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed first, then _statement.release() runs. Both run on every path out of
            // the try.
            _cursor.close();
            // Closing the cursor before releasing the statement lets the pooled RoomSQLiteQuery be
            // reused only once nothing is reading through it. Both calls run even when mapping
            // throws.
            _statement.release();
        }
    }

    @Override
    public List<Email> getEmailsByFolder(String accountEmail, String folderName) {
        // This SQL is identical to getLiveEmailsByFolder's but is read once into a List. It keeps
        // rows with type = 1 and, unlike getEmailsSorted, applies no row limit.
        final String _sql = "SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState FROM Email WHERE accountEmail LIKE ? AND folderName = ? AND type = 1 ORDER BY dateLong DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (accountEmail == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountEmail);
        }
        _argIndex = 2;
        if (folderName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderName);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Only the 15 projected columns are looked up. Asking this cursor for body or any
            // other unselected column through getColumnIndexOrThrow would throw.
            final int _cursorIndexOfEmailId = _cursor.getColumnIndexOrThrow("emailId");
            final int _cursorIndexOfIsUnRead = _cursor.getColumnIndexOrThrow("isUnRead");
            final int _cursorIndexOfIsFlagged = _cursor.getColumnIndexOrThrow("isFlagged");
            final int _cursorIndexOfIsContainAttachment = _cursor.getColumnIndexOrThrow("isContainAttachment");
            final int _cursorIndexOfFolderName = _cursor.getColumnIndexOrThrow("folderName");
            final int _cursorIndexOfDateLong = _cursor.getColumnIndexOrThrow("dateLong");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfSnippet = _cursor.getColumnIndexOrThrow("snippet");
            final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
            final int _cursorIndexOfAccountEmail = _cursor.getColumnIndexOrThrow("accountEmail");
            final int _cursorIndexOfFromAddress = _cursor.getColumnIndexOrThrow("fromAddress");
            final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
            final int _cursorIndexOfToAddress = _cursor.getColumnIndexOrThrow("toAddress");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfSyncWithServerState = _cursor.getColumnIndexOrThrow("syncWithServerState");
            final List<Email> _result = new ArrayList<Email>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Email _item;
                final String _tmpEmailId;
                _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                _item = new Email(_tmpEmailId);
                final boolean _tmpIsUnRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsUnRead);
                _tmpIsUnRead = _tmp != 0;
                _item.isUnRead = _tmpIsUnRead;
                final boolean _tmpIsFlagged;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFlagged);
                _tmpIsFlagged = _tmp_1 != 0;
                _item.isFlagged = _tmpIsFlagged;
                final boolean _tmpIsContainAttachment;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsContainAttachment);
                _tmpIsContainAttachment = _tmp_2 != 0;
                _item.isContainAttachment = _tmpIsContainAttachment;
                final String _tmpFolderName;
                _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                _item.folderName = _tmpFolderName;
                final long _tmpDateLong;
                _tmpDateLong = _cursor.getLong(_cursorIndexOfDateLong);
                _item.dateLong = _tmpDateLong;
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _item.date = _tmpDate;
                final String _tmpSnippet;
                _tmpSnippet = _cursor.getString(_cursorIndexOfSnippet);
                _item.snippet = _tmpSnippet;
                final String _tmpSubject;
                _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                _item.subject = _tmpSubject;
                final String _tmpAccountEmail;
                _tmpAccountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
                _item.accountEmail = _tmpAccountEmail;
                final String _tmpFromAddress;
                _tmpFromAddress = _cursor.getString(_cursorIndexOfFromAddress);
                _item.fromAddress = _tmpFromAddress;
                final String _tmpFromName;
                _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
                _item.fromName = _tmpFromName;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfToAddress);
                // toAddress is the only converted column in this method. ccAddress, bccAddress and
                // attachFiles are not selected and keep whatever the Email constructor gives them,
                // so callers must not read them as stored data.
                _item.toAddress = ContactListConverter.fromJson(_tmp_3);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.type = _tmpType;
                final int _tmpSyncWithServerState;
                _tmpSyncWithServerState = _cursor.getInt(_cursorIndexOfSyncWithServerState);
                // This query does not filter on syncWithServerState, so any stored value can
                // appear, unlike the two sync-related reads.
                _item.syncWithServerState = _tmpSyncWithServerState;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<Email>> getLiveEmails(String accountEmail, String folderName) {
        // This is the same projection and order as the other summary lists, filtered on isUnRead =
        // 1, so only rows whose unread flag is set are emitted.
        final String _sql = "SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState FROM Email WHERE accountEmail LIKE ? AND folderName = ? AND isUnRead = 1 ORDER BY dateLong DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (accountEmail == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountEmail);
        }
        _argIndex = 2;
        if (folderName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderName);
        }
        // The statement passes to EmailSummaryListLiveData2 without being released here.
        return new EmailSummaryListLiveData2(this, _statement).getLiveData();
    }

    @Override
    public LiveData<List<Email>> getLiveEmailsByFolder(String accountEmail, String folderName) {
        // This query matches getEmailsByFolder exactly but is delivered as LiveData through
        // EmailSummaryListLiveData3. A change to one query should be checked against the other.
        final String _sql = "SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState FROM Email WHERE accountEmail LIKE ? AND folderName = ? AND type = 1 ORDER BY dateLong DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (accountEmail == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountEmail);
        }
        _argIndex = 2;
        if (folderName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderName);
        }
        return new EmailSummaryListLiveData3(this, _statement).getLiveData();
    }

    @Override
    public List<Email> getEmailsByAccount(String accountEmail, String folderName) {
        // This is the complement of getEmailsForSync on emailServerId. A row qualifies only when
        // emailServerId is neither NULL nor '' and syncWithServerState is 1. A row whose
        // emailServerId is 'x1' appears here but not there.
        final String _sql = "SELECT * FROM Email WHERE accountEmail LIKE ? AND folderName =? AND emailServerId IS NOT NULL AND emailServerId != '' AND syncWithServerState = 1 ORDER BY dateLong DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (accountEmail == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountEmail);
        }
        _argIndex = 2;
        if (folderName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderName);
        }
        // The mapping below copies all 23 columns, the same set that getEmailsForSync and
        // getEmailsSorted copy, because all three use SELECT *.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfEmailId = _cursor.getColumnIndexOrThrow("emailId");
            final int _cursorIndexOfIsUnRead = _cursor.getColumnIndexOrThrow("isUnRead");
            final int _cursorIndexOfIsFlagged = _cursor.getColumnIndexOrThrow("isFlagged");
            final int _cursorIndexOfIsContainAttachment = _cursor.getColumnIndexOrThrow("isContainAttachment");
            final int _cursorIndexOfDateLong = _cursor.getColumnIndexOrThrow("dateLong");
            final int _cursorIndexOfSnippet = _cursor.getColumnIndexOrThrow("snippet");
            final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
            final int _cursorIndexOfAccountEmail = _cursor.getColumnIndexOrThrow("accountEmail");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfFromAddress = _cursor.getColumnIndexOrThrow("fromAddress");
            final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
            final int _cursorIndexOfSubjectRemoveAccent = _cursor.getColumnIndexOrThrow("subjectRemoveAccent");
            final int _cursorIndexOfFromNameRemoveAccent = _cursor.getColumnIndexOrThrow("fromNameRemoveAccent");
            final int _cursorIndexOfSnippetRemoveAccent = _cursor.getColumnIndexOrThrow("snippetRemoveAccent");
            final int _cursorIndexOfFolderName = _cursor.getColumnIndexOrThrow("folderName");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfToAddress = _cursor.getColumnIndexOrThrow("toAddress");
            final int _cursorIndexOfCcAddress = _cursor.getColumnIndexOrThrow("ccAddress");
            final int _cursorIndexOfBccAddress = _cursor.getColumnIndexOrThrow("bccAddress");
            final int _cursorIndexOfAttachFiles = _cursor.getColumnIndexOrThrow("attachFiles");
            final int _cursorIndexOfEmailServerId = _cursor.getColumnIndexOrThrow("emailServerId");
            final int _cursorIndexOfSyncWithServerState = _cursor.getColumnIndexOrThrow("syncWithServerState");
            final List<Email> _result = new ArrayList<Email>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Email _item;
                final String _tmpEmailId;
                _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                _item = new Email(_tmpEmailId);
                final boolean _tmpIsUnRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsUnRead);
                _tmpIsUnRead = _tmp != 0;
                _item.isUnRead = _tmpIsUnRead;
                final boolean _tmpIsFlagged;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFlagged);
                _tmpIsFlagged = _tmp_1 != 0;
                _item.isFlagged = _tmpIsFlagged;
                final boolean _tmpIsContainAttachment;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsContainAttachment);
                _tmpIsContainAttachment = _tmp_2 != 0;
                _item.isContainAttachment = _tmpIsContainAttachment;
                final long _tmpDateLong;
                _tmpDateLong = _cursor.getLong(_cursorIndexOfDateLong);
                _item.dateLong = _tmpDateLong;
                final String _tmpSnippet;
                _tmpSnippet = _cursor.getString(_cursorIndexOfSnippet);
                _item.snippet = _tmpSnippet;
                final String _tmpSubject;
                _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                _item.subject = _tmpSubject;
                final String _tmpAccountEmail;
                _tmpAccountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
                _item.accountEmail = _tmpAccountEmail;
                final String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                _item.body = _tmpBody;
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _item.date = _tmpDate;
                final String _tmpFromAddress;
                _tmpFromAddress = _cursor.getString(_cursorIndexOfFromAddress);
                _item.fromAddress = _tmpFromAddress;
                final String _tmpFromName;
                _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
                _item.fromName = _tmpFromName;
                final String _tmpSubjectRemoveAccent;
                _tmpSubjectRemoveAccent = _cursor.getString(_cursorIndexOfSubjectRemoveAccent);
                _item.subjectRemoveAccent = _tmpSubjectRemoveAccent;
                final String _tmpFromNameRemoveAccent;
                _tmpFromNameRemoveAccent = _cursor.getString(_cursorIndexOfFromNameRemoveAccent);
                _item.fromNameRemoveAccent = _tmpFromNameRemoveAccent;
                final String _tmpSnippetRemoveAccent;
                _tmpSnippetRemoveAccent = _cursor.getString(_cursorIndexOfSnippetRemoveAccent);
                _item.snippetRemoveAccent = _tmpSnippetRemoveAccent;
                final String _tmpFolderName;
                _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                _item.folderName = _tmpFolderName;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.type = _tmpType;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfToAddress);
                _item.toAddress = ContactListConverter.fromJson(_tmp_3);
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfCcAddress);
                _item.ccAddress = ContactListConverter.fromJson(_tmp_4);
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfBccAddress);
                _item.bccAddress = ContactListConverter.fromJson(_tmp_5);
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfAttachFiles);
                _item.attachFiles = EmailAttachmentFileConverter.fromJson(_tmp_6);
                final String _tmpEmailServerId;
                _tmpEmailServerId = _cursor.getString(_cursorIndexOfEmailServerId);
                // The WHERE clause guarantees that every Email returned here has a non-null,
                // non-empty emailServerId.
                _item.emailServerId = _tmpEmailServerId;
                final int _tmpSyncWithServerState;
                _tmpSyncWithServerState = _cursor.getInt(_cursorIndexOfSyncWithServerState);
                _item.syncWithServerState = _tmpSyncWithServerState;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Email getEmail(String email, String folderName) {
        // The parameter is named email, but it is bound to emailId. Both arguments are compared
        // with =, so an accountEmail value passed by mistake matches no row.
        final String _sql = "SELECT * FROM Email  WHERE emailId = ? AND folderName =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (email == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, email);
        }
        _argIndex = 2;
        if (folderName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderName);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // _result is final and is assigned on exactly one of the two branches below. It holds
            // either a fully mapped Email or null.
            final Email _result;
            final int _cursorIndexOfEmailId = _cursor.getColumnIndexOrThrow("emailId");
            final int _cursorIndexOfIsUnRead = _cursor.getColumnIndexOrThrow("isUnRead");
            final int _cursorIndexOfIsFlagged = _cursor.getColumnIndexOrThrow("isFlagged");
            final int _cursorIndexOfIsContainAttachment = _cursor.getColumnIndexOrThrow("isContainAttachment");
            final int _cursorIndexOfDateLong = _cursor.getColumnIndexOrThrow("dateLong");
            final int _cursorIndexOfSnippet = _cursor.getColumnIndexOrThrow("snippet");
            final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
            final int _cursorIndexOfAccountEmail = _cursor.getColumnIndexOrThrow("accountEmail");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfFromAddress = _cursor.getColumnIndexOrThrow("fromAddress");
            final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
            final int _cursorIndexOfSubjectRemoveAccent = _cursor.getColumnIndexOrThrow("subjectRemoveAccent");
            final int _cursorIndexOfFromNameRemoveAccent = _cursor.getColumnIndexOrThrow("fromNameRemoveAccent");
            final int _cursorIndexOfSnippetRemoveAccent = _cursor.getColumnIndexOrThrow("snippetRemoveAccent");
            final int _cursorIndexOfFolderName = _cursor.getColumnIndexOrThrow("folderName");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfToAddress = _cursor.getColumnIndexOrThrow("toAddress");
            final int _cursorIndexOfCcAddress = _cursor.getColumnIndexOrThrow("ccAddress");
            final int _cursorIndexOfBccAddress = _cursor.getColumnIndexOrThrow("bccAddress");
            final int _cursorIndexOfAttachFiles = _cursor.getColumnIndexOrThrow("attachFiles");
            final int _cursorIndexOfEmailServerId = _cursor.getColumnIndexOrThrow("emailServerId");
            final int _cursorIndexOfSyncWithServerState = _cursor.getColumnIndexOrThrow("syncWithServerState");
            // Only the first row is mapped. The SQL has no ORDER BY, so if several rows share the
            // same emailId and folderName, SQLite chooses which one comes back.
            if(_cursor.moveToFirst()) {
                final String _tmpEmailId;
                _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                _result = new Email(_tmpEmailId);
                final boolean _tmpIsUnRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsUnRead);
                _tmpIsUnRead = _tmp != 0;
                _result.isUnRead = _tmpIsUnRead;
                final boolean _tmpIsFlagged;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFlagged);
                _tmpIsFlagged = _tmp_1 != 0;
                _result.isFlagged = _tmpIsFlagged;
                final boolean _tmpIsContainAttachment;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsContainAttachment);
                _tmpIsContainAttachment = _tmp_2 != 0;
                _result.isContainAttachment = _tmpIsContainAttachment;
                final long _tmpDateLong;
                _tmpDateLong = _cursor.getLong(_cursorIndexOfDateLong);
                _result.dateLong = _tmpDateLong;
                final String _tmpSnippet;
                _tmpSnippet = _cursor.getString(_cursorIndexOfSnippet);
                _result.snippet = _tmpSnippet;
                final String _tmpSubject;
                _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                _result.subject = _tmpSubject;
                final String _tmpAccountEmail;
                _tmpAccountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
                _result.accountEmail = _tmpAccountEmail;
                final String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                _result.body = _tmpBody;
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _result.date = _tmpDate;
                final String _tmpFromAddress;
                _tmpFromAddress = _cursor.getString(_cursorIndexOfFromAddress);
                _result.fromAddress = _tmpFromAddress;
                final String _tmpFromName;
                _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
                _result.fromName = _tmpFromName;
                final String _tmpSubjectRemoveAccent;
                _tmpSubjectRemoveAccent = _cursor.getString(_cursorIndexOfSubjectRemoveAccent);
                _result.subjectRemoveAccent = _tmpSubjectRemoveAccent;
                final String _tmpFromNameRemoveAccent;
                _tmpFromNameRemoveAccent = _cursor.getString(_cursorIndexOfFromNameRemoveAccent);
                _result.fromNameRemoveAccent = _tmpFromNameRemoveAccent;
                final String _tmpSnippetRemoveAccent;
                _tmpSnippetRemoveAccent = _cursor.getString(_cursorIndexOfSnippetRemoveAccent);
                _result.snippetRemoveAccent = _tmpSnippetRemoveAccent;
                final String _tmpFolderName;
                _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                _result.folderName = _tmpFolderName;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.type = _tmpType;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfToAddress);
                _result.toAddress = ContactListConverter.fromJson(_tmp_3);
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfCcAddress);
                _result.ccAddress = ContactListConverter.fromJson(_tmp_4);
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfBccAddress);
                _result.bccAddress = ContactListConverter.fromJson(_tmp_5);
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfAttachFiles);
                _result.attachFiles = EmailAttachmentFileConverter.fromJson(_tmp_6);
                final String _tmpEmailServerId;
                _tmpEmailServerId = _cursor.getString(_cursorIndexOfEmailServerId);
                _result.emailServerId = _tmpEmailServerId;
                final int _tmpSyncWithServerState;
                _tmpSyncWithServerState = _cursor.getInt(_cursorIndexOfSyncWithServerState);
                _result.syncWithServerState = _tmpSyncWithServerState;
            } else {
                // No matching row gives null rather than an exception, so callers must check for
                // null before using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Email> getEmailsSorted(String email, String folderName) {
        // LIMIT 30 caps the result after sorting. For example, with 45 rows matching type = 1, the
        // 30 with the largest dateLong are returned and the 15 oldest are left out. The order of
        // rows that share the same dateLong is left to SQLite.
        final String _sql = "SELECT * FROM Email WHERE accountEmail LIKE ? AND folderName =? AND type = 1 ORDER BY dateLong DESC LIMIT 30";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (email == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, email);
        }
        _argIndex = 2;
        if (folderName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderName);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfEmailId = _cursor.getColumnIndexOrThrow("emailId");
            final int _cursorIndexOfIsUnRead = _cursor.getColumnIndexOrThrow("isUnRead");
            final int _cursorIndexOfIsFlagged = _cursor.getColumnIndexOrThrow("isFlagged");
            final int _cursorIndexOfIsContainAttachment = _cursor.getColumnIndexOrThrow("isContainAttachment");
            final int _cursorIndexOfDateLong = _cursor.getColumnIndexOrThrow("dateLong");
            final int _cursorIndexOfSnippet = _cursor.getColumnIndexOrThrow("snippet");
            final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
            final int _cursorIndexOfAccountEmail = _cursor.getColumnIndexOrThrow("accountEmail");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfFromAddress = _cursor.getColumnIndexOrThrow("fromAddress");
            final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
            final int _cursorIndexOfSubjectRemoveAccent = _cursor.getColumnIndexOrThrow("subjectRemoveAccent");
            final int _cursorIndexOfFromNameRemoveAccent = _cursor.getColumnIndexOrThrow("fromNameRemoveAccent");
            final int _cursorIndexOfSnippetRemoveAccent = _cursor.getColumnIndexOrThrow("snippetRemoveAccent");
            final int _cursorIndexOfFolderName = _cursor.getColumnIndexOrThrow("folderName");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfToAddress = _cursor.getColumnIndexOrThrow("toAddress");
            final int _cursorIndexOfCcAddress = _cursor.getColumnIndexOrThrow("ccAddress");
            final int _cursorIndexOfBccAddress = _cursor.getColumnIndexOrThrow("bccAddress");
            final int _cursorIndexOfAttachFiles = _cursor.getColumnIndexOrThrow("attachFiles");
            final int _cursorIndexOfEmailServerId = _cursor.getColumnIndexOrThrow("emailServerId");
            final int _cursorIndexOfSyncWithServerState = _cursor.getColumnIndexOrThrow("syncWithServerState");
            // The list is pre-sized from getCount, which here is at most 30 because of the LIMIT.
            final List<Email> _result = new ArrayList<Email>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Email _item;
                final String _tmpEmailId;
                _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                _item = new Email(_tmpEmailId);
                final boolean _tmpIsUnRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsUnRead);
                _tmpIsUnRead = _tmp != 0;
                _item.isUnRead = _tmpIsUnRead;
                final boolean _tmpIsFlagged;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFlagged);
                _tmpIsFlagged = _tmp_1 != 0;
                _item.isFlagged = _tmpIsFlagged;
                final boolean _tmpIsContainAttachment;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsContainAttachment);
                _tmpIsContainAttachment = _tmp_2 != 0;
                _item.isContainAttachment = _tmpIsContainAttachment;
                final long _tmpDateLong;
                _tmpDateLong = _cursor.getLong(_cursorIndexOfDateLong);
                _item.dateLong = _tmpDateLong;
                final String _tmpSnippet;
                _tmpSnippet = _cursor.getString(_cursorIndexOfSnippet);
                _item.snippet = _tmpSnippet;
                final String _tmpSubject;
                _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                _item.subject = _tmpSubject;
                final String _tmpAccountEmail;
                _tmpAccountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
                _item.accountEmail = _tmpAccountEmail;
                final String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                _item.body = _tmpBody;
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _item.date = _tmpDate;
                final String _tmpFromAddress;
                _tmpFromAddress = _cursor.getString(_cursorIndexOfFromAddress);
                _item.fromAddress = _tmpFromAddress;
                final String _tmpFromName;
                _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
                _item.fromName = _tmpFromName;
                final String _tmpSubjectRemoveAccent;
                _tmpSubjectRemoveAccent = _cursor.getString(_cursorIndexOfSubjectRemoveAccent);
                _item.subjectRemoveAccent = _tmpSubjectRemoveAccent;
                final String _tmpFromNameRemoveAccent;
                _tmpFromNameRemoveAccent = _cursor.getString(_cursorIndexOfFromNameRemoveAccent);
                _item.fromNameRemoveAccent = _tmpFromNameRemoveAccent;
                final String _tmpSnippetRemoveAccent;
                _tmpSnippetRemoveAccent = _cursor.getString(_cursorIndexOfSnippetRemoveAccent);
                _item.snippetRemoveAccent = _tmpSnippetRemoveAccent;
                final String _tmpFolderName;
                _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                _item.folderName = _tmpFolderName;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.type = _tmpType;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfToAddress);
                _item.toAddress = ContactListConverter.fromJson(_tmp_3);
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfCcAddress);
                _item.ccAddress = ContactListConverter.fromJson(_tmp_4);
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfBccAddress);
                _item.bccAddress = ContactListConverter.fromJson(_tmp_5);
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfAttachFiles);
                _item.attachFiles = EmailAttachmentFileConverter.fromJson(_tmp_6);
                final String _tmpEmailServerId;
                _tmpEmailServerId = _cursor.getString(_cursorIndexOfEmailServerId);
                _item.emailServerId = _tmpEmailServerId;
                final int _tmpSyncWithServerState;
                _tmpSyncWithServerState = _cursor.getInt(_cursorIndexOfSyncWithServerState);
                _item.syncWithServerState = _tmpSyncWithServerState;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Gives the live-data classes of this package access to the private cursor mapping.
    static Email entityFromCursor(EmailDaoImpl dao, Cursor cursor) {
        // The converter reads whatever row the cursor is on and never moves it. A caller must
        // position the cursor, for example with moveToNext, before each call and must close it
        // afterwards.
        return dao.__entityCursorConverter(cursor);
    }

    // Maps only the columns present in the cursor; absent ones keep the Email defaults.
    private Email __entityCursorConverter(Cursor cursor) {
        // getColumnIndex returns -1 for a missing name instead of throwing, and each != -1 check
        // below tests for that. A cursor from a 15-column projection therefore maps without error.
        final int emailIdCol = cursor.getColumnIndex("emailId");
        final int isUnReadCol = cursor.getColumnIndex("isUnRead");
        final int isFlaggedCol = cursor.getColumnIndex("isFlagged");
        final int isContainAttachmentCol = cursor.getColumnIndex("isContainAttachment");
        final int dateLongCol = cursor.getColumnIndex("dateLong");
        final int snippetCol = cursor.getColumnIndex("snippet");
        final int subjectCol = cursor.getColumnIndex("subject");
        final int accountEmailCol = cursor.getColumnIndex("accountEmail");
        final int bodyCol = cursor.getColumnIndex("body");
        final int dateCol = cursor.getColumnIndex("date");
        final int fromAddressCol = cursor.getColumnIndex("fromAddress");
        final int fromNameCol = cursor.getColumnIndex("fromName");
        final int subjectRemoveAccentCol = cursor.getColumnIndex("subjectRemoveAccent");
        final int fromNameRemoveAccentCol = cursor.getColumnIndex("fromNameRemoveAccent");
        final int snippetRemoveAccentCol = cursor.getColumnIndex("snippetRemoveAccent");
        final int folderNameCol = cursor.getColumnIndex("folderName");
        final int typeCol = cursor.getColumnIndex("type");
        final int toAddressCol = cursor.getColumnIndex("toAddress");
        final int ccAddressCol = cursor.getColumnIndex("ccAddress");
        final int bccAddressCol = cursor.getColumnIndex("bccAddress");
        final int attachFilesCol = cursor.getColumnIndex("attachFiles");
        final int emailServerIdCol = cursor.getColumnIndex("emailServerId");
        final int syncWithServerStateCol = cursor.getColumnIndex("syncWithServerState");
        final Email _entity;
        // emailId is read before construction because Email takes it in its constructor. If that
        // column is absent, the Email is still built, with a null id.
        final String emailIdTmp = (emailIdCol != -1) ? cursor.getString(emailIdCol) : null;
        _entity = new Email(emailIdTmp);
        // The int-to-boolean rule is the same as in the list reads: != 0 means true.
        if (isUnReadCol != -1) {
            final boolean isUnReadTmp;
            final int _tmp;
            _tmp = cursor.getInt(isUnReadCol);
            isUnReadTmp = _tmp != 0;
            _entity.isUnRead = isUnReadTmp;
        }
        if (isFlaggedCol != -1) {
            final boolean isFlaggedTmp;
            final int _tmp_1;
            _tmp_1 = cursor.getInt(isFlaggedCol);
            isFlaggedTmp = _tmp_1 != 0;
            _entity.isFlagged = isFlaggedTmp;
        }
        if (isContainAttachmentCol != -1) {
            final boolean isContainAttachmentTmp;
            final int _tmp_2;
            _tmp_2 = cursor.getInt(isContainAttachmentCol);
            isContainAttachmentTmp = _tmp_2 != 0;
            _entity.isContainAttachment = isContainAttachmentTmp;
        }
        if (dateLongCol != -1) {
            final long dateLongTmp;
            dateLongTmp = cursor.getLong(dateLongCol);
            _entity.dateLong = dateLongTmp;
        }
        if (snippetCol != -1) {
            final String snippetTmp;
            snippetTmp = cursor.getString(snippetCol);
            _entity.snippet = snippetTmp;
        }
        if (subjectCol != -1) {
            final String subjectTmp;
            subjectTmp = cursor.getString(subjectCol);
            _entity.subject = subjectTmp;
        }
        if (accountEmailCol != -1) {
            final String accountEmailTmp;
            accountEmailTmp = cursor.getString(accountEmailCol);
            _entity.accountEmail = accountEmailTmp;
        }
        if (bodyCol != -1) {
            final String bodyTmp;
            bodyTmp = cursor.getString(bodyCol);
            _entity.body = bodyTmp;
        }
        if (dateCol != -1) {
            final String dateTmp;
            dateTmp = cursor.getString(dateCol);
            _entity.date = dateTmp;
        }
        if (fromAddressCol != -1) {
            final String fromAddressTmp;
            fromAddressTmp = cursor.getString(fromAddressCol);
            _entity.fromAddress = fromAddressTmp;
        }
        if (fromNameCol != -1) {
            final String fromNameTmp;
            fromNameTmp = cursor.getString(fromNameCol);
            _entity.fromName = fromNameTmp;
        }
        if (subjectRemoveAccentCol != -1) {
            final String subjectRemoveAccentTmp;
            subjectRemoveAccentTmp = cursor.getString(subjectRemoveAccentCol);
            _entity.subjectRemoveAccent = subjectRemoveAccentTmp;
        }
        if (fromNameRemoveAccentCol != -1) {
            final String fromNameRemoveAccentTmp;
            fromNameRemoveAccentTmp = cursor.getString(fromNameRemoveAccentCol);
            _entity.fromNameRemoveAccent = fromNameRemoveAccentTmp;
        }
        if (snippetRemoveAccentCol != -1) {
            final String snippetRemoveAccentTmp;
            snippetRemoveAccentTmp = cursor.getString(snippetRemoveAccentCol);
            _entity.snippetRemoveAccent = snippetRemoveAccentTmp;
        }
        if (folderNameCol != -1) {
            final String folderNameTmp;
            folderNameTmp = cursor.getString(folderNameCol);
            _entity.folderName = folderNameTmp;
        }
        if (typeCol != -1) {
            final int typeTmp;
            typeTmp = cursor.getInt(typeCol);
            _entity.type = typeTmp;
        }
        // A present column whose value is SQL NULL still reaches ContactListConverter.fromJson as
        // null. Only an absent column skips the converter entirely.
        if (toAddressCol != -1) {
            final String _tmp_3;
            _tmp_3 = cursor.getString(toAddressCol);
            _entity.toAddress = ContactListConverter.fromJson(_tmp_3);
        }
        if (ccAddressCol != -1) {
            final String _tmp_4;
            _tmp_4 = cursor.getString(ccAddressCol);
            _entity.ccAddress = ContactListConverter.fromJson(_tmp_4);
        }
        if (bccAddressCol != -1) {
            final String _tmp_5;
            _tmp_5 = cursor.getString(bccAddressCol);
            _entity.bccAddress = ContactListConverter.fromJson(_tmp_5);
        }
        if (attachFilesCol != -1) {
            final String _tmp_6;
            _tmp_6 = cursor.getString(attachFilesCol);
            // As with the address lists, the conversion runs only when attachFiles is in the
            // cursor, so a summary projection leaves attachFiles at its constructor value.
            _entity.attachFiles = EmailAttachmentFileConverter.fromJson(_tmp_6);
        }
        if (emailServerIdCol != -1) {
            final String emailServerIdTmp;
            emailServerIdTmp = cursor.getString(emailServerIdCol);
            _entity.emailServerId = emailServerIdTmp;
        }
        if (syncWithServerStateCol != -1) {
            final int syncWithServerStateTmp;
            syncWithServerStateTmp = cursor.getInt(syncWithServerStateCol);
            _entity.syncWithServerState = syncWithServerStateTmp;
        }
        // One Email is returned per call, for the cursor's current row. The caller loops over the
        // rows and collects the results.
        return _entity;
    }

}
