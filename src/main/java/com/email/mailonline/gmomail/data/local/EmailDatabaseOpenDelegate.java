/*
 * Defines the database schema for Room's open helper: the tables for accounts, emails, contacts,
 * blocked contacts, pending deletes and actions, signatures and recent searches. Room's helper
 * calls createAllTables when the file is new and dropAllTables on a destructive reset. After
 * migrations it calls validateMigration, which checks each live table against the expected layout.
 * onCreate and onOpen pass lifecycle events to the owning EmailDatabase_Impl and its registered
 * callbacks, and onOpen also attaches the opened database to that object. The column lists in
 * createAllTables and validateMigration describe the same schema, so a change to one must be
 * matched in the other.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

class EmailDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * The owning database object; onOpen gives it the opened connection, and both lifecycle
     * methods read its callback list.
     */
    final EmailDatabase_Impl database;

  /**
   * The version passed to super is the schema version that Room's helper compares with the file's
   * stored version to decide whether migrations must run.
   */
  EmailDatabaseOpenDelegate(EmailDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each statement a no-op for a table that is already there. The
        // Account columns and their order here are the ones that AccountUpdateAdapter writes by
        // name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`accountEmail` TEXT NOT NULL, `accountType` INTEGER NOT NULL, `signedInTime` INTEGER NOT NULL, `fullName` TEXT, `firstName` TEXT, `lastName` TEXT, `thumbnailUrl` TEXT, `password` TEXT, `signature` TEXT, `folderNameInbox` TEXT, `folderNameSent` TEXT, `folderNameDraft` TEXT, `folderNameSpam` TEXT, `folderNameTrash` TEXT, `isStartTls` INTEGER NOT NULL, `isImap` INTEGER NOT NULL, `listAnotherFolder` TEXT, PRIMARY KEY(`accountEmail`))");
        // The composite primary key (emailId, folderName) allows one emailId to appear once per
        // folder. For example, id "a1" can exist in both Inbox and Sent, but a second "a1" row in
        // Inbox conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Email` (`emailId` TEXT NOT NULL, `isUnRead` INTEGER NOT NULL, `isFlagged` INTEGER NOT NULL, `isContainAttachment` INTEGER NOT NULL, `dateLong` INTEGER NOT NULL, `snippet` TEXT, `subject` TEXT, `accountEmail` TEXT, `body` TEXT, `date` TEXT, `fromAddress` TEXT, `fromName` TEXT, `subjectRemoveAccent` TEXT, `fromNameRemoveAccent` TEXT, `snippetRemoveAccent` TEXT, `folderName` TEXT NOT NULL, `type` INTEGER NOT NULL, `toAddress` TEXT, `ccAddress` TEXT, `bccAddress` TEXT, `attachFiles` TEXT, `emailServerId` TEXT, `syncWithServerState` INTEGER NOT NULL, PRIMARY KEY(`emailId`, `folderName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`email` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`email`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BlackContact` (`primaryKey` TEXT NOT NULL, `blackEmail` TEXT, `accountEmail` TEXT, `dateLong` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))");
        // INTEGER PRIMARY KEY AUTOINCREMENT makes emailDeleteID an alias for the rowid. SQLite
        // assigns it when the row is inserted and does not reuse ids from deleted rows.
        // EmailAction below follows the same pattern.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EmailDelete` (`emailDeleteID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `emailId` TEXT, `accountEmail` TEXT, `apiFolder` TEXT, `deleteTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EmailAction` (`emailActionID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `emailId` TEXT NOT NULL, `action` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isFlagged` INTEGER NOT NULL, `fromFolder` TEXT, `toFolder` TEXT, `createTime` INTEGER NOT NULL, `accountEmail` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Signature` (`accountEmail` TEXT NOT NULL, `signature` TEXT, PRIMARY KEY(`accountEmail`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearch` (`searchString` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`searchString`))");
        // room_master_table holds one row with the schema's identity hash. On later opens, Room
        // compares that hash with the expected one to detect a schema that changed without a
        // version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single master row, so running this again leaves exactly
        // one hash stored.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"62b2455492325a2a77f91b0d02d347ec\")");
    }

    /**
     * The drop list covers the same eight entity tables that createAllTables makes but leaves
     * room_master_table in place. A destructive reset runs this and then createAllTables, which
     * replaces the hash row.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Account`");
        _db.execSQL("DROP TABLE IF EXISTS `Email`");
        _db.execSQL("DROP TABLE IF EXISTS `Contact`");
        _db.execSQL("DROP TABLE IF EXISTS `BlackContact`");
        _db.execSQL("DROP TABLE IF EXISTS `EmailDelete`");
        _db.execSQL("DROP TABLE IF EXISTS `EmailAction`");
        _db.execSQL("DROP TABLE IF EXISTS `Signature`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentSearch`");
    }

    /**
     * This runs after createAllTables on a brand-new file, so callbacks see tables that already
     * exist.
     */
    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
        // A null callback list means none were registered and the loop is skipped. The size is
        // read once before looping, so the list must not change during iteration.
        if (database.callbacks() != null) {
            int _size = database.callbacks().size();
            for (int _i = 0; _i < _size; _i++) {
                database.callbacks().get(_i).onCreate(_db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // This must come first: the database object needs the connection before the invalidation
        // tracker or any callback uses it.
        database.setDatabase(_db);
        // Sets up the tracker that Room uses to notify observers when these tables change. It runs
        // on every open, not only on creation.
        database.initInvalidationTracker(_db);
        // Open callbacks run last, after the connection and tracker are ready, so they can query
        // the database.
        if (database.callbacks() != null) {
            int _size = database.callbacks().size();
            for (int _i = 0; _i < _size; _i++) {
                database.callbacks().get(_i).onOpen(_db);
            }
        }
    }

    // Compares each table's expected schema with the one found in the database.
    @Override
    protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each expected column is TableInfo.Column(name, type, notNull, primaryKeyPosition). A
        // position of 0 means the column is not part of the key; 1, 2 and so on give its place in
        // the key. The map's capacity of 17 matches Account's column count.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(17);
        _columnsAccount.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", true, 1));
        _columnsAccount.put("accountType", new TableInfo.Column("accountType", "INTEGER", true, 0));
        _columnsAccount.put("signedInTime", new TableInfo.Column("signedInTime", "INTEGER", true, 0));
        _columnsAccount.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0));
        _columnsAccount.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsAccount.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsAccount.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0));
        _columnsAccount.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsAccount.put("signature", new TableInfo.Column("signature", "TEXT", false, 0));
        _columnsAccount.put("folderNameInbox", new TableInfo.Column("folderNameInbox", "TEXT", false, 0));
        _columnsAccount.put("folderNameSent", new TableInfo.Column("folderNameSent", "TEXT", false, 0));
        _columnsAccount.put("folderNameDraft", new TableInfo.Column("folderNameDraft", "TEXT", false, 0));
        _columnsAccount.put("folderNameSpam", new TableInfo.Column("folderNameSpam", "TEXT", false, 0));
        _columnsAccount.put("folderNameTrash", new TableInfo.Column("folderNameTrash", "TEXT", false, 0));
        _columnsAccount.put("isStartTls", new TableInfo.Column("isStartTls", "INTEGER", true, 0));
        _columnsAccount.put("isImap", new TableInfo.Column("isImap", "INTEGER", true, 0));
        _columnsAccount.put("listAnotherFolder", new TableInfo.Column("listAnotherFolder", "TEXT", false, 0));
        // Account has no foreign keys or indices, so both sets start empty. If the live table had
        // an index or foreign key declared, it would differ from this description.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        // TableInfo.read inspects the live table in the opened database, so the comparison is
        // against what the migration actually produced.
        final TableInfo _existingAccount = TableInfo.read(_db, "Account");
        // Tables are checked in a fixed order, and the first mismatch throws. If Account fails,
        // the later tables are never checked. The message prints both descriptions so the
        // differing column can be found.
        if (! _infoAccount.equals(_existingAccount)) {
            throw new IllegalStateException("Migration didn't properly handle Account(com.email.mailonline.gmomail.data.entity.Account).\n"
                    + " Expected:\n" + _infoAccount + "\n"
                    + " Found:\n" + _existingAccount);
        }
        // Email has 23 columns, and the map capacity matches. Only emailId and folderName carry a
        // key position.
        final HashMap<String, TableInfo.Column> _columnsEmail = new HashMap<String, TableInfo.Column>(23);
        _columnsEmail.put("emailId", new TableInfo.Column("emailId", "TEXT", true, 1));
        _columnsEmail.put("isUnRead", new TableInfo.Column("isUnRead", "INTEGER", true, 0));
        _columnsEmail.put("isFlagged", new TableInfo.Column("isFlagged", "INTEGER", true, 0));
        _columnsEmail.put("isContainAttachment", new TableInfo.Column("isContainAttachment", "INTEGER", true, 0));
        _columnsEmail.put("dateLong", new TableInfo.Column("dateLong", "INTEGER", true, 0));
        _columnsEmail.put("snippet", new TableInfo.Column("snippet", "TEXT", false, 0));
        _columnsEmail.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
        _columnsEmail.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", false, 0));
        _columnsEmail.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        _columnsEmail.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsEmail.put("fromAddress", new TableInfo.Column("fromAddress", "TEXT", false, 0));
        _columnsEmail.put("fromName", new TableInfo.Column("fromName", "TEXT", false, 0));
        _columnsEmail.put("subjectRemoveAccent", new TableInfo.Column("subjectRemoveAccent", "TEXT", false, 0));
        _columnsEmail.put("fromNameRemoveAccent", new TableInfo.Column("fromNameRemoveAccent", "TEXT", false, 0));
        _columnsEmail.put("snippetRemoveAccent", new TableInfo.Column("snippetRemoveAccent", "TEXT", false, 0));
        // Position 2 makes folderName the second column of the composite key, after emailId at
        // position 1. Their order must agree with PRIMARY KEY(`emailId`, `folderName`) in
        // createAllTables.
        _columnsEmail.put("folderName", new TableInfo.Column("folderName", "TEXT", true, 2));
        _columnsEmail.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsEmail.put("toAddress", new TableInfo.Column("toAddress", "TEXT", false, 0));
        _columnsEmail.put("ccAddress", new TableInfo.Column("ccAddress", "TEXT", false, 0));
        _columnsEmail.put("bccAddress", new TableInfo.Column("bccAddress", "TEXT", false, 0));
        _columnsEmail.put("attachFiles", new TableInfo.Column("attachFiles", "TEXT", false, 0));
        _columnsEmail.put("emailServerId", new TableInfo.Column("emailServerId", "TEXT", false, 0));
        _columnsEmail.put("syncWithServerState", new TableInfo.Column("syncWithServerState", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmail = new TableInfo("Email", _columnsEmail, _foreignKeysEmail, _indicesEmail);
        final TableInfo _existingEmail = TableInfo.read(_db, "Email");
        if (! _infoEmail.equals(_existingEmail)) {
            throw new IllegalStateException("Migration didn't properly handle Email(com.email.mailonline.gmomail.data.entity.Email).\n"
                    + " Expected:\n" + _infoEmail + "\n"
                    + " Found:\n" + _existingEmail);
        }
        // Contact is keyed by email alone, and its name column may be null.
        final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(2);
        _columnsContact.put("email", new TableInfo.Column("email", "TEXT", true, 1));
        _columnsContact.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContact = new TableInfo("Contact", _columnsContact, _foreignKeysContact, _indicesContact);
        final TableInfo _existingContact = TableInfo.read(_db, "Contact");
        if (! _infoContact.equals(_existingContact)) {
            throw new IllegalStateException("Migration didn't properly handle Contact(com.email.mailonline.gmomail.data.entity.Contact).\n"
                    + " Expected:\n" + _infoContact + "\n"
                    + " Found:\n" + _existingContact);
        }
        // BlackContact's key is the separate text column primaryKey rather than blackEmail, so the
        // same blackEmail can appear in more than one row if each has a different key.
        final HashMap<String, TableInfo.Column> _columnsBlackContact = new HashMap<String, TableInfo.Column>(4);
        _columnsBlackContact.put("primaryKey", new TableInfo.Column("primaryKey", "TEXT", true, 1));
        _columnsBlackContact.put("blackEmail", new TableInfo.Column("blackEmail", "TEXT", false, 0));
        _columnsBlackContact.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", false, 0));
        _columnsBlackContact.put("dateLong", new TableInfo.Column("dateLong", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlackContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlackContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlackContact = new TableInfo("BlackContact", _columnsBlackContact, _foreignKeysBlackContact, _indicesBlackContact);
        final TableInfo _existingBlackContact = TableInfo.read(_db, "BlackContact");
        if (! _infoBlackContact.equals(_existingBlackContact)) {
            throw new IllegalStateException("Migration didn't properly handle BlackContact(com.email.mailonline.gmomail.data.entity.BlackContact).\n"
                    + " Expected:\n" + _infoBlackContact + "\n"
                    + " Found:\n" + _existingBlackContact);
        }
        final HashMap<String, TableInfo.Column> _columnsEmailDelete = new HashMap<String, TableInfo.Column>(5);
        // The autoincrement id appears here as a plain INTEGER key column at position 1.
        // AUTOINCREMENT is not part of what this comparison records.
        _columnsEmailDelete.put("emailDeleteID", new TableInfo.Column("emailDeleteID", "INTEGER", true, 1));
        _columnsEmailDelete.put("emailId", new TableInfo.Column("emailId", "TEXT", false, 0));
        _columnsEmailDelete.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", false, 0));
        _columnsEmailDelete.put("apiFolder", new TableInfo.Column("apiFolder", "TEXT", false, 0));
        _columnsEmailDelete.put("deleteTime", new TableInfo.Column("deleteTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmailDelete = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmailDelete = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmailDelete = new TableInfo("EmailDelete", _columnsEmailDelete, _foreignKeysEmailDelete, _indicesEmailDelete);
        final TableInfo _existingEmailDelete = TableInfo.read(_db, "EmailDelete");
        if (! _infoEmailDelete.equals(_existingEmailDelete)) {
            throw new IllegalStateException("Migration didn't properly handle EmailDelete(com.email.mailonline.gmomail.data.entity.EmailDelete).\n"
                    + " Expected:\n" + _infoEmailDelete + "\n"
                    + " Found:\n" + _existingEmailDelete);
        }
        // Unlike EmailDelete, EmailAction declares emailId NOT NULL (true here), so a migration
        // that leaves it nullable fails this check.
        final HashMap<String, TableInfo.Column> _columnsEmailAction = new HashMap<String, TableInfo.Column>(9);
        _columnsEmailAction.put("emailActionID", new TableInfo.Column("emailActionID", "INTEGER", true, 1));
        _columnsEmailAction.put("emailId", new TableInfo.Column("emailId", "TEXT", true, 0));
        _columnsEmailAction.put("action", new TableInfo.Column("action", "INTEGER", true, 0));
        _columnsEmailAction.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0));
        _columnsEmailAction.put("isFlagged", new TableInfo.Column("isFlagged", "INTEGER", true, 0));
        _columnsEmailAction.put("fromFolder", new TableInfo.Column("fromFolder", "TEXT", false, 0));
        _columnsEmailAction.put("toFolder", new TableInfo.Column("toFolder", "TEXT", false, 0));
        _columnsEmailAction.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        _columnsEmailAction.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmailAction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmailAction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmailAction = new TableInfo("EmailAction", _columnsEmailAction, _foreignKeysEmailAction, _indicesEmailAction);
        final TableInfo _existingEmailAction = TableInfo.read(_db, "EmailAction");
        if (! _infoEmailAction.equals(_existingEmailAction)) {
            throw new IllegalStateException("Migration didn't properly handle EmailAction(com.email.mailonline.gmomail.data.entity.EmailAction).\n"
                    + " Expected:\n" + _infoEmailAction + "\n"
                    + " Found:\n" + _existingEmailAction);
        }
        // Signature holds at most one row per accountEmail because that column is its whole
        // primary key.
        final HashMap<String, TableInfo.Column> _columnsSignature = new HashMap<String, TableInfo.Column>(2);
        _columnsSignature.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", true, 1));
        _columnsSignature.put("signature", new TableInfo.Column("signature", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignature = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSignature = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSignature = new TableInfo("Signature", _columnsSignature, _foreignKeysSignature, _indicesSignature);
        final TableInfo _existingSignature = TableInfo.read(_db, "Signature");
        if (! _infoSignature.equals(_existingSignature)) {
            throw new IllegalStateException("Migration didn't properly handle Signature(com.email.mailonline.gmomail.data.entity.Signature).\n"
                    + " Expected:\n" + _infoSignature + "\n"
                    + " Found:\n" + _existingSignature);
        }
        // RecentSearch is keyed by the search text, so each distinct string can have only one row,
        // with its time.
        final HashMap<String, TableInfo.Column> _columnsRecentSearch = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentSearch.put("searchString", new TableInfo.Column("searchString", "TEXT", true, 1));
        _columnsRecentSearch.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearch = new TableInfo("RecentSearch", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
        final TableInfo _existingRecentSearch = TableInfo.read(_db, "RecentSearch");
        // This is the last check; if it passes, validateMigration returns and Room goes on to open
        // the database.
        if (! _infoRecentSearch.equals(_existingRecentSearch)) {
            throw new IllegalStateException("Migration didn't properly handle RecentSearch(com.email.mailonline.gmomail.data.entity.RecentSearch).\n"
                    + " Expected:\n" + _infoRecentSearch + "\n"
                    + " Found:\n" + _existingRecentSearch);
        }
    }
}
