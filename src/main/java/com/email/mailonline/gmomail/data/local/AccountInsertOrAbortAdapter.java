/*
 * Writes a full Account into the Account table with an INSERT OR ABORT statement: Room compiles
 * the SQL from createQuery and calls bind once per entity to fill its 17 placeholders from the
 * Account's getters and fields. If the new row breaks a table constraint, SQLite aborts the
 * statement with an error, and the stored row is left as it was. The replace adapter uses the same
 * column list and bind order, so a change to the Account table has to be made in both.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityInsertionAdapter;

import com.email.mailonline.gmomail.data.entity.Account;

class AccountInsertOrAbortAdapter extends EntityInsertionAdapter<Account> {
    final AccountDaoImpl __db;

    AccountInsertOrAbortAdapter(AccountDaoImpl accountDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = accountDaoImpl;
    }

    @Override
    public String createQuery() {
        // Column order fixes the placeholder positions, with accountEmail at 1 and
        // listAnotherFolder at 17, so adding or reordering a column means renumbering every bind
        // call below.
        return "INSERT OR ABORT INTO `Account`(`accountEmail`,`accountType`,`signedInTime`,`fullName`,`firstName`,`lastName`,`thumbnailUrl`,`password`,`signature`,`folderNameInbox`,`folderNameSent`,`folderNameDraft`,`folderNameSpam`,`folderNameTrash`,`isStartTls`,`isImap`,`listAnotherFolder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Account account) {
        // Each nullable string is checked first because bindString refuses null; a missing value
        // is written as SQL NULL.
        String str = account.getAccountEmail();
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // accountType, signedInTime, isStartTls and isImap are numeric, so they go straight to
        // bindLong as INTEGER with no null check.
        statement.bindLong(2, (long) account.getAccountType());
        statement.bindLong(3, account.signedInTime);
        str = account.getFullName();
        if (str == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str);
        }
        str = account.getFirstName();
        if (str == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str);
        }
        str = account.getLastName();
        if (str == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str);
        }
        str = account.getThumbnailUrl();
        if (str == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str);
        }
        str = account.getPassword();
        if (str == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str);
        }
        str = account.getSignature();
        if (str == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, str);
        }
        str = account.getFolderNameInbox();
        if (str == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str);
        }
        str = account.getFolderNameSent();
        if (str == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, str);
        }
        str = account.getFolderNameDraft();
        if (str == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, str);
        }
        str = account.getFolderNameSpam();
        if (str == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, str);
        }
        str = account.getFolderNameTrash();
        if (str == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, str);
        }
        statement.bindLong(15, (long) account.isStartTls);
        statement.bindLong(16, (long) account.isImap);
        // listAnotherFolder is stored as one TEXT value produced by EmailFolderConverter.toJson; a
        // null result from the converter leaves the column NULL.
        str = EmailFolderConverter.toJson(account.listAnotherFolder);
        if (str == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, str);
        }
    }
}
