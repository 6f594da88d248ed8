/*
 * Tells Room how to write a Contact: the SQL for an insert-or-replace on email and name, and how
 * each object's fields are bound to its two parameters.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.email.mailonline.gmomail.data.entity.Contact;

class ContactInsertAdapter extends EntityInsertionAdapter<Contact> {
    final ContactDaoImpl dao;

    ContactInsertAdapter(ContactDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique constraint is overwritten instead of
        // aborting the insert.
        return "INSERT OR REPLACE INTO `Contact`(`email`,`name`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Contact value) {
        // Parameters are 1-based; a null field is bound as SQL NULL because bindString cannot take
        // null.
        if (value.email == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.email);
        }
        if (value.name == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.name);
        }
    }
}
