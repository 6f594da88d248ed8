/*
 * Implements RecentSearchDao on Room. The constructor wires three adapters to one database;
 * insertRecentSearch uses the one held in insertAdapter, built from
 * RecentSearchInsertReplaceAdapter, and deleteRecentSearch uses the delete adapter keyed on
 * searchString. Each write runs in its own transaction, and getAllRecentSearches returns the
 * latest entries.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.email.mailonline.gmomail.data.entity.RecentSearch;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchDaoImpl implements RecentSearchDao {
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final EntityInsertionAdapter replaceAdapter;

    public RecentSearchDaoImpl(RoomDatabase database) {
        this.database = database;
        // The field insertAdapter holds the RecentSearchInsertReplaceAdapter and the field
        // replaceAdapter holds the RecentSearchInsertAbortAdapter; only insertAdapter is used for
        // inserts here.
        this.insertAdapter = new RecentSearchInsertReplaceAdapter(this, database);
        this.replaceAdapter = new RecentSearchInsertAbortAdapter(this, database);
        this.deleteAdapter = new RecentSearchDeleteAdapter(this, database);
    }

    @Override
    public long insertRecentSearch(RecentSearch recentSearch) {
        this.database.beginTransaction();
        try {
            // Returns the row id of the written search.
            long insert = this.insertAdapter.insertAndReturnId(recentSearch);
            this.database.setTransactionSuccessful();
            return insert;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteRecentSearch(RecentSearch recentSearch) {
        this.database.beginTransaction();
        try {
            // handle binds searchString and executes the delete, removing the row with that exact
            // text.
            this.deleteAdapter.handle(recentSearch);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<RecentSearch> getAllRecentSearches() {
        // Newest first by time, capped at 30 rows; older entries stay stored but are not returned.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RecentSearch ORDER BY time DESC LIMIT 30", 0);
        Cursor _cursor = this.database.query(_statement);
        try {
            int _cursorIndexOfSearchString = _cursor.getColumnIndexOrThrow("searchString");
            int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            List<RecentSearch> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                RecentSearch _item = new RecentSearch();
                _item.searchString = _cursor.getString(_cursorIndexOfSearchString);
                _item.time = _cursor.getLong(_cursorIndexOfTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
