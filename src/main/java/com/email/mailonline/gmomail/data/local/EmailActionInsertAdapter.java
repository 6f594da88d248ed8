/*
 * Tells Room how to write an EmailAction: an insert-or-replace over all nine columns, with each
 * field bound to its parameter in column order. Booleans are stored as 1 or 0, and null strings
 * become SQL NULL.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.email.mailonline.gmomail.data.entity.EmailAction;

class EmailActionInsertAdapter extends EntityInsertionAdapter<EmailAction> {
    final EmailActionDaoImpl dao;

    EmailActionInsertAdapter(EmailActionDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new key; a nonzero id that
        // already exists replaces that row. For example, a fresh action with emailActionID 0 gets
        // the next free id, while id 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `EmailAction`(`emailActionID`,`emailId`,`action`,`isRead`,`isFlagged`,`fromFolder`,`toFolder`,`createTime`,`accountEmail`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, EmailAction value) {
        // Parameter positions must follow the column list in createQuery exactly; reordering
        // either side silently stores values in the wrong columns.
        stmt.bindLong(1, (long) value.emailActionID);
        if (value.emailId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.emailId);
        }
        stmt.bindLong(3, (long) value.action);
        // true is stored as 1 and false as 0, which the reader turns back with a nonzero test.
        stmt.bindLong(4, value.isRead ? 1 : 0);
        stmt.bindLong(5, value.isFlagged ? 1 : 0);
        if (value.fromFolder == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.fromFolder);
        }
        if (value.toFolder == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.toFolder);
        }
        stmt.bindLong(8, value.createTime);
        if (value.accountEmail == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.accountEmail);
        }
    }
}
