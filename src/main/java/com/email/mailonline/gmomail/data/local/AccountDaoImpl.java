/*
 * Reads and writes rows of the Account table through a RoomDatabase. The constructor builds one
 * helper per kind of write: two insert adapters, a delete adapter, an update adapter and a shared
 * delete-all statement, each given this object and the database. The write methods pass an Account
 * to one of these helpers inside a transaction. The synchronous reads bind the email argument, run
 * the query and copy every column of each row into a new Account, turning the listAnotherFolder
 * text into a folder list with EmailFolderConverter. The live reads pass the acquired query to
 * AccountListLiveData or AccountLiveData and return what getLiveData() gives.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.EmailFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Account table access. Each write runs between __db.beginTransaction() and __db.endTransaction(). __db.setTransactionSuccessful() is reached only
 * when the adapter call returns normally. endTransaction() sits in finally, so it runs even when that call
 * throws.
 */
@SuppressWarnings("unchecked")
public class AccountDaoImpl implements AccountDao {
    /**
     * Not private, so classes in the same package that hold this object, such as the helpers given
     * this in the constructor, can read it.
     */
    final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfAccount;
    private final EntityInsertionAdapter __insertionAdapterOfAccount_1;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAccount;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfAccount;
    private final SharedSQLiteStatement __accountDao__deleteAll;
    /**
     * Every helper receives this object and the same database. The fields are final, so they are
     * set once here and shared by all later calls.
     */
    public AccountDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // insert() writes through this adapter. Its SQL and bind order live in
        // AccountInsertOrReplaceAdapter.
        this.__insertionAdapterOfAccount = new AccountInsertOrReplaceAdapter(this, __db);
        this.__insertionAdapterOfAccount_1 = new AccountInsertOrAbortAdapter(this, __db);
        // delete() goes through this adapter, so which stored row a given Account matches is
        // decided by AccountDeleteAdapter's query.
        this.__deletionAdapterOfAccount = new AccountDeleteAdapter(this, __db);
        this.__updateAdapterOfAccount = new AccountUpdateAdapter(this, __db);
        // One compiled statement reused by every deleteAll() call through acquire() and release().
        this.__accountDao__deleteAll = new DeleteAllAccountsStatement(this, __db);
    }

    /**
     * Returns the row id that insertAndReturnId reports for the single row written.
     */
    @Override
    public long insert(Account user) {
        __db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful() is skipped, but endTransaction() in the finally block still runs. delete()
            // and update() follow the same pattern.
            long _result = __insertionAdapterOfAccount.insertAndReturnId(user);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The int returned by handle() is dropped, so the caller cannot tell whether any row matched.
     */
    @Override
    public void delete(Account model) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfAccount.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows handle() changed, which is 0 when no stored row matches the given
     * account.
     */
    @Override
    public int update(Account user) {
        __db.beginTransaction();
        try {
            int _total = 0;
            _total += __updateAdapterOfAccount.handle(user);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The query has no arguments, so acquire() is asked for 0 bind slots. The statement is passed
     * on to AccountListLiveData and not released here.
     */
    @Override
    public LiveData<List<Account>> getAllAccountsLive() {
        final String _sql = "SELECT * FROM Account";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new AccountListLiveData(this, _statement).getLiveData();
    }

    /**
     * Uses exact = comparison. A null email binds NULL, and since "= NULL" is never true in SQL,
     * the query then yields no row.
     */
    @Override
    public LiveData<Account> getAccountByEmailLive(String email) {
        final String _sql = "SELECT * FROM Account WHERE accountEmail = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (email == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, email);
        }
        return new AccountLiveData(this, _statement).getLiveData();
    }

    /**
     * Runs on the calling thread and returns the first matching row as an Account, or null when
     * nothing matches. Unlike getAccountByEmailLive it compares with LIKE, so % and _ in email act
     * as wildcards and, in SQLite, ASCII letters match regardless of case. When several rows
     * match, only the first row the cursor yields is used.
     */
    @Override
    public Account getAccountByEmail(String email) {
        final String _sql = "SELECT * FROM Account WHERE accountEmail LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (email == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, email);
        }
        // Both the cursor and the pooled statement are released in finally, so they are returned
        // even when a column lookup below throws.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once by name before reading. getColumnIndexOrThrow
            // throws IllegalArgumentException when the result lacks a column, for example
            // listAnotherFolder.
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
            final com.email.mailonline.gmomail.data.entity.Account _result;
            // moveToFirst() is false on an empty result, which sends control to the null branch.
            if(_cursor.moveToFirst()) {
                _result = new com.email.mailonline.gmomail.data.entity.Account();
                final String _tmpAccountEmail;
                // String getters return null for a NULL column. getInt and getLong on NULL give 0
                // in Android's SQLite cursor, so a NULL accountType or signedInTime reads back as
                // 0.
                _tmpAccountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
                _result.setAccountEmail(_tmpAccountEmail);
                final int _tmpAccountType;
                _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
                _result.setAccountType(_tmpAccountType);
                // signedInTime, isStartTls, isImap and listAnotherFolder are assigned as fields
                // directly, while the other columns go through setters.
                _result.signedInTime = _cursor.getLong(_cursorIndexOfSignedInTime);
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
                final ArrayList<EmailFolder> _tmpListAnotherFolder;
                // The folder list is stored as JSON text. A NULL column gives a null string, and
                // Gson returns null for it, so listAnotherFolder can end up null.
                _tmpListAnotherFolder = EmailFolderConverter.fromJson(_tmp);
                _result.listAnotherFolder = _tmpListAnotherFolder;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Applies the same column mapping as getAccountByEmail to every row. An empty table gives an
     * empty list, never null.
     */
    @Override
    public List<Account> getAllAccounts() {
        final String _sql = "SELECT * FROM Account";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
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
            // The list is presized to the row count, so it does not grow while filling.
            final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
            // The cursor starts before the first row, so the loop reads the first row first and
            // stops after the last. With no rows the body never runs.
            while(_cursor.moveToNext()) {
                final com.email.mailonline.gmomail.data.entity.Account _item;
                _item = new com.email.mailonline.gmomail.data.entity.Account();
                final String _tmpAccountEmail;
                _tmpAccountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
                _item.setAccountEmail(_tmpAccountEmail);
                final int _tmpAccountType;
                _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
                _item.setAccountType(_tmpAccountType);
                _item.signedInTime = _cursor.getLong(_cursorIndexOfSignedInTime);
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
                _tmpIsStartTls = _cursor.getInt(_cursorIndexOfIsStartTls);
                _item.isStartTls = _tmpIsStartTls;
                final int _tmpIsImap;
                _tmpIsImap = _cursor.getInt(_cursorIndexOfIsImap);
                _item.isImap = _tmpIsImap;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfListAnotherFolder);
                final ArrayList<EmailFolder> _tmpListAnotherFolder;
                _tmpListAnotherFolder = EmailFolderConverter.fromJson(_tmp);
                _item.listAnotherFolder = _tmpListAnotherFolder;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the shared statement with executeUpdateDelete inside a transaction. The affected-row
     * count it returns is dropped.
     */
    @Override
    public void deleteAll() {
        // The statement is taken before beginTransaction() and handed back through release(_stmt) last in finally,
        // after endTransaction(). It is returned even when execution throws.
        final SupportSQLiteStatement _stmt = __accountDao__deleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __accountDao__deleteAll.release(_stmt);
        }
    }
}
