package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.j;

/**
 * Placeholders in order are body, snippet, snippetRemoveAccent, emailId and folderName. Only the
 * row in that one folder changes.
 */
class UpdateEmailSnippetBodyQuery extends j {
    final EmailDaoImpl __db;

    UpdateEmailSnippetBodyQuery(EmailDaoImpl emailDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = emailDaoImpl;
    }

    @Override
    public String c() {
        return "UPDATE Email SET body = ? , snippet = ? , snippetRemoveAccent = ? WHERE emailId = ? AND folderName = ?";
    }
}
