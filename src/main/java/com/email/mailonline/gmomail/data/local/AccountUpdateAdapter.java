/*
 * Binds an Account's fields to an UPDATE statement that rewrites every column of the row whose
 * accountEmail matches. createQuery supplies the SQL with 18 placeholders, and bind fills them in
 * the same order: 17 SET values, then the key for the WHERE clause. Nullable strings go in as SQL
 * NULL, ints and longs go in directly, and the extra-folder list is first turned into text by
 * EmailFolderConverter.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.email.mailonline.gmomail.data.entity.Account;

// Updates an Account row matched by its accountEmail.
class AccountUpdateAdapter extends EntityDeletionOrUpdateAdapter<Account> {
    final AccountDaoImpl dao;

  /**
   * super(database) hands the database to Room's base adapter, which prepares the statement from
   * createQuery and calls bind for each entity being updated.
   */
  AccountUpdateAdapter(AccountDaoImpl accountDao, RoomDatabase database) {
        super(database);
        this.dao = accountDao;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Account value) {
        // Index 1 sets accountEmail to the row's own key, so the primary key stays unchanged; the
        // same value is bound again at index 18.
        if (value.getAccountEmail() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getAccountEmail());
        }
        statement.bindLong(2, value.getAccountType());
        statement.bindLong(3, value.signedInTime);
        if (value.getFullName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getFullName());
        }
        if (value.getFirstName() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getLastName());
        }
        if (value.getThumbnailUrl() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getThumbnailUrl());
        }
        if (value.getPassword() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getPassword());
        }
        if (value.getSignature() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.getSignature());
        }
        if (value.getFolderNameInbox() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.getFolderNameInbox());
        }
        if (value.getFolderNameSent() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.getFolderNameSent());
        }
        if (value.getFolderNameDraft() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, value.getFolderNameDraft());
        }
        if (value.getFolderNameSpam() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, value.getFolderNameSpam());
        }
        if (value.getFolderNameTrash() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, value.getFolderNameTrash());
        }
        // The two flags are ints, 1 or 0, stored as they are.
        statement.bindLong(15, value.isStartTls);
        statement.bindLong(16, value.isImap);
        // The list is stored in the TEXT column listAnotherFolder as the converter's string; a
        // null string becomes SQL NULL.
        String _tmp1 = EmailFolderConverter.toJson(value.listAnotherFolder);
        if (_tmp1 == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, _tmp1);
        }
        // WHERE clause key
        if (value.getAccountEmail() == null) {
            // In SQL, NULL = NULL is not true, so a null accountEmail matches no row and the
            // update changes nothing.
            statement.bindNull(18);
        } else {
            statement.bindString(18, value.getAccountEmail());
        }
    }

    @Override
    public String createQuery() {
        // The placeholder order must match bind's indices one to one. If a column moves in the SET
        // list and bind is not renumbered, values are written into the wrong columns. OR ABORT
        // makes a constraint failure undo this statement's changes and raise an error.
        return "UPDATE OR ABORT `Account` SET `accountEmail` = ?,`accountType` = ?,`signedInTime` = ?,`fullName` = ?,`firstName` = ?,`lastName` = ?,`thumbnailUrl` = ?,`password` = ?,`signature` = ?,`folderNameInbox` = ?,`folderNameSent` = ?,`folderNameDraft` = ?,`folderNameSpam` = ?,`folderNameTrash` = ?,`isStartTls` = ?,`isImap` = ?,`listAnotherFolder` = ? WHERE `accountEmail` = ?";
    }
}
