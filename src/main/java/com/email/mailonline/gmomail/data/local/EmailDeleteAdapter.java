package com.email.mailonline.gmomail.data.local;

import a.a.b.a.f;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.b_2;

import com.email.mailonline.gmomail.data.entity.Email;

/**
 * Deletes by emailId and folderName together, so the same emailId stored under another folder is
 * kept.
 */
class EmailDeleteAdapter extends b_2<Email> {
    final EmailDaoImpl __db;

    EmailDeleteAdapter(EmailDaoImpl emailDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = emailDaoImpl;
    }

    @Override
    public String c() {
        return "DELETE FROM `Email` WHERE `emailId` = ? AND `folderName` = ?";
    }

    @Override
    public void a(f statement, Email email) {
        // A NULL key never satisfies "= ?", because SQL equality with NULL is never true, so no
        // row is deleted.
        String str = email.emailId;
        if (str == null) {
            statement.a(1);
        } else {
            statement.a(1, str);
        }
        str = email.folderName;
        if (str == null) {
            statement.a(2);
        } else {
            statement.a(2, str);
        }
    }
}
