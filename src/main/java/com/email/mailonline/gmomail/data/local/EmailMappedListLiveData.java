/*
 * Turns the rows of any SupportSQLiteQuery into a live list of Email that is rebuilt when the
 * Email table changes. The first compute() registers an EmailMappedObserver, which calls
 * invalidate() on this object. Each compute() then runs the query, builds one Email per row
 * through EmailDaoImpl.entityFromCursor and closes the cursor.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.lifecycle.ComputableLiveData;
import android.database.Cursor;

import com.email.mailonline.gmomail.data.entity.Email;

import java.util.ArrayList;
import java.util.List;

class EmailMappedListLiveData extends ComputableLiveData<List<Email>> {
    final EmailDaoImpl database;
    final android.arch.persistence.db.SupportSQLiteQuery query;
    private android.arch.persistence.room.InvalidationTracker.Observer observer;

    EmailMappedListLiveData(EmailDaoImpl database, android.arch.persistence.db.SupportSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    protected List<Email> compute() {
        // Register once for changes to the Email table.
        if (observer == null) {
            observer = new EmailMappedObserver(this, "Email");
            database.__db.getInvalidationTracker().addWeakObserver(observer);
        }
        Cursor cursor = database.__db.query(query);
        try {
            // Sized from the row count; a query with no rows yields an empty list, not null.
            final List<Email> _result = new ArrayList<Email>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Email _item;
                _item = EmailDaoImpl.entityFromCursor(database, cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }
}
