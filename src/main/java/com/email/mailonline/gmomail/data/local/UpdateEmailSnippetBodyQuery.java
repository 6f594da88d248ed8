/*
 * Holds a reusable compiled statement that rewrites only body, snippet and snippetRemoveAccent of
 * the email matched by emailId and folderName; the caller binds those five values in that order.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class UpdateEmailSnippetBodyQuery extends SharedSQLiteStatement {
    final EmailDaoImpl __db;

    UpdateEmailSnippetBodyQuery(EmailDaoImpl emailDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = emailDaoImpl;
    }

    @Override
    public String createQuery() {
        return "UPDATE Email SET body = ? , snippet = ? , snippetRemoveAccent = ? WHERE emailId = ? AND folderName = ?";
    }
}
