/*
 * Concrete Room database behind EmailDatabase. createOpenHelper wires schema version 4 and the
 * schema identity strings into a RoomOpenHelper, whose EmailDatabaseOpenDelegate creates or
 * validates tables and feeds the database back through the package-level hooks. The invalidation
 * tracker watches eight tables, and clearAllTables empties the same eight in one transaction. Each
 * DAO getter creates its implementation once, on first use, and returns that same object
 * afterwards.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

import java.util.List;

public class EmailDatabase_Impl extends EmailDatabase {
    /**
     * Each DAO field is volatile so that the unlocked fast path in its getter sees a completely
     * constructed DAO.
     */
    private volatile AccountDao _accountDao;

    private volatile EmailDao _emailDao;

    private volatile ContactDao _contactDao;

    private volatile BlackContactDao _blackContactDao;

    private volatile EmailDeleteDao _emailDeleteDao;

    private volatile EmailActionDao _emailActionDao;

    private volatile RecentSearchDao _recentSearchDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 4 is the schema version and has to match the last migration target (3→4) in
        // EmailDatabase. RoomOpenHelper compares the two identity strings with the one recorded in
        // the file to detect a schema mismatch.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new EmailDatabaseOpenDelegate(this, 4),
                "62b2455492325a2a77f91b0d02d347ec", "4eb582a7c7f1bfc53a99fe54a87dac91");
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _builder.name(configuration.name);
        _builder.callback(_openHelper);
        final SupportSQLiteOpenHelper.Configuration _config = _builder.build();
        // RoomOpenHelper is installed as the callback, so database creation, upgrade and open
        // events pass through it, and through it through the delegate and the migrations.
        final SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_config);
        return _db;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only these names can be observed. The "Account" observers registered by the account
        // LiveData depend on that table appearing here, because the tracker rejects unknown table
        // names.
        return new InvalidationTracker(this, "Account","Email","Contact","BlackContact","EmailDelete","EmailAction","Signature","RecentSearch");
    }

    @Override
    public void clearAllTables() {
        // Throws if it is called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The eight DELETEs commit together. If one throws, setTransactionSuccessful is
            // skipped, and endTransaction rolls all of them back.
            super.beginTransaction();
            // This list mirrors the tracker's list; a table left out here would keep its rows
            // after clearAllTables.
            for (String table : new String[]{"Account", "Email", "Contact", "BlackContact", "EmailDelete", "EmailAction", "Signature", "RecentSearch"}) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    // The open delegate lives outside this subclass, so it reaches RoomDatabase's protected
    // members through these.
    List<Callback> callbacks() {
        return mCallbacks;
    }

    void setDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
    }

    void initInvalidationTracker(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }

    @Override
    public AccountDao getAccountDao() {
        // The unlocked read serves the common case. The re-check under synchronized(this) means
        // that two threads racing here still receive the same AccountDaoImpl.
        if (_accountDao != null) {
            return _accountDao;
        } else {
            synchronized(this) {
                if(_accountDao == null) {
                    _accountDao = new AccountDaoImpl(this);
                }
                return _accountDao;
            }
        }
    }

    @Override
    public BlackContactDao getBlackContactDao() {
        if (_blackContactDao != null) {
            return _blackContactDao;
        } else {
            synchronized(this) {
                if(_blackContactDao == null) {
                    _blackContactDao = new BlackContactDaoImpl(this);
                }
                return _blackContactDao;
            }
        }
    }

    @Override
    public ContactDao getContactDao() {
        if (_contactDao != null) {
            return _contactDao;
        } else {
            synchronized(this) {
                if(_contactDao == null) {
                    _contactDao = new ContactDaoImpl(this);
                }
                return _contactDao;
            }
        }
    }

    @Override
    public EmailActionDao getEmailActionDao() {
        if (_emailActionDao != null) {
            return _emailActionDao;
        } else {
            synchronized(this) {
                if(_emailActionDao == null) {
                    _emailActionDao = new EmailActionDaoImpl(this);
                }
                return _emailActionDao;
            }
        }
    }

    @Override
    public EmailDao getEmailDao() {
        if (_emailDao != null) {
            return _emailDao;
        } else {
            synchronized(this) {
                if(_emailDao == null) {
                    _emailDao = new EmailDaoImpl(this);
                }
                return _emailDao;
            }
        }
    }

    @Override
    public EmailDeleteDao getEmailDeleteDao() {
        if (_emailDeleteDao != null) {
            return _emailDeleteDao;
        } else {
            synchronized(this) {
                if(_emailDeleteDao == null) {
                    _emailDeleteDao = new EmailDeleteDaoImpl(this);
                }
                return _emailDeleteDao;
            }
        }
    }

    @Override
    public RecentSearchDao getRecentSearchDao() {
        if (_recentSearchDao != null) {
            return _recentSearchDao;
        } else {
            synchronized(this) {
                if(_recentSearchDao == null) {
                    _recentSearchDao = new RecentSearchDaoImpl(this);
                }
                return _recentSearchDao;
            }
        }
    }
}
