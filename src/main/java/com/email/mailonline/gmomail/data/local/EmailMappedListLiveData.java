package com.email.mailonline.gmomail.data.local;

import android.arch.lifecycle.e;
import android.database.Cursor;

import com.email.mailonline.gmomail.data.entity.Email;

import java.util.ArrayList;
import java.util.List;

/**
 * Row mapping is left to database.readEmail, so which columns the query must supply is decided
 * there, not here.
 */
class EmailMappedListLiveData extends e<List<Email>> {
    final EmailDaoImpl database;
    final a.a.b.a.e query;
    private android.arch.persistence.room.e.b_2 observer;

    EmailMappedListLiveData(EmailDaoImpl database, a.a.b.a.e query) {
        this.database = database;
        this.query = query;
    }

    @Override
    protected List<Email> a() {
        // Register once for changes to the Email table.
        if (observer == null) {
            observer = new EmailMappedObserver(this, "Email");
            database.database.f().b(observer);
        }
        Cursor cursor = database.database.a(query);
        try {
            // No rows gives an empty list, never null.
            final List<Email> _result = new ArrayList<Email>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Email _item;
                _item = database.readEmail(cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor even if readEmail throws midway.
            cursor.close();
        }
    }
}
