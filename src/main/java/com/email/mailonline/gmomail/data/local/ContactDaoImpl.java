/*
 * Reads and writes Contact rows through Room. The constructor builds a ContactInsertAdapter over
 * the same database, and insertContacts writes through that adapter inside one transaction.
 * getContacts runs a fixed query and maps every row into a Contact by looking up the columns by
 * name.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.email.mailonline.gmomail.data.entity.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactDaoImpl implements ContactDao {
    private final EntityInsertionAdapter insertAdapter;
    private final RoomDatabase database;

    public ContactDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ContactInsertAdapter(this, database);
    }

    @Override
    public List<Long> insertContacts(List<Contact> contacts) {
        // The whole list is written in one transaction: if the adapter throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls back
        // every row already inserted.
        this.database.beginTransaction();
        try {
            // Returns one row id per contact, in the same order as the input list.
            List<Long> ids = this.insertAdapter.insertAndReturnIdsList(contacts);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Contact> getContacts() {
        // The pooled query object must be released after use, which the finally block does after
        // closing the cursor.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Contact", 0);
        Cursor _cursor = this.database.query(_statement);
        try {
            // Column positions are resolved once before the loop; a missing column throws instead
            // of reading the wrong field.
            int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            List<Contact> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The email goes through the constructor and the name is set afterwards; either
                // may be null when the column holds NULL.
                Contact _item = new Contact(_cursor.getString(_cursorIndexOfEmail));
                _item.name = _cursor.getString(_cursorIndexOfName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
