package com.email.mailonline.gmomail.data.local;

import a.a.b.a.f;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.c_2;

import com.email.mailonline.gmomail.data.entity.Account;

/**
 * Binds one Account to a 17-column INSERT OR REPLACE. A conflicting row is deleted and replaced,
 * so the whole stored row is overwritten by the values of this Account.
 */
class AccountInsertOrReplaceAdapter extends c_2<Account> {
    final AccountDaoImpl __db;

    AccountInsertOrReplaceAdapter(AccountDaoImpl accountDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__db = accountDaoImpl;
    }

    @Override
    public String c() {
        // The placeholder indexes below follow this column order, from accountEmail at 1 through
        // listAnotherFolder at 17. Change the list and the bindings together.
        return "INSERT OR REPLACE INTO `Account`(`accountEmail`,`accountType`,`signedInTime`,`fullName`,`firstName`,`lastName`,`thumbnailUrl`,`password`,`signature`,`folderNameInbox`,`folderNameSent`,`folderNameDraft`,`folderNameSpam`,`folderNameTrash`,`isStartTls`,`isImap`,`listAnotherFolder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void a(f statement, Account account) {
        String str = account.getAccountEmail();
        if (str == null) {
            statement.a(1);
        } else {
            statement.a(1, str);
        }
        // accountType is widened to long. signedInTime is already a long and is bound as it is.
        statement.b(2, (long) account.getAccountType());
        statement.b(3, account.signedInTime);
        str = account.getFullName();
        if (str == null) {
            statement.a(4);
        } else {
            statement.a(4, str);
        }
        str = account.getFirstName();
        if (str == null) {
            statement.a(5);
        } else {
            statement.a(5, str);
        }
        str = account.getLastName();
        if (str == null) {
            statement.a(6);
        } else {
            statement.a(6, str);
        }
        str = account.getThumbnailUrl();
        if (str == null) {
            statement.a(7);
        } else {
            statement.a(7, str);
        }
        str = account.getPassword();
        if (str == null) {
            statement.a(8);
        } else {
            statement.a(8, str);
        }
        str = account.getSignature();
        if (str == null) {
            statement.a(9);
        } else {
            statement.a(9, str);
        }
        str = account.getFolderNameInbox();
        if (str == null) {
            statement.a(10);
        } else {
            statement.a(10, str);
        }
        str = account.getFolderNameSent();
        if (str == null) {
            statement.a(11);
        } else {
            statement.a(11, str);
        }
        str = account.getFolderNameDraft();
        if (str == null) {
            statement.a(12);
        } else {
            statement.a(12, str);
        }
        str = account.getFolderNameSpam();
        if (str == null) {
            statement.a(13);
        } else {
            statement.a(13, str);
        }
        str = account.getFolderNameTrash();
        if (str == null) {
            statement.a(14);
        } else {
            statement.a(14, str);
        }
        // isStartTls and isImap are integer fields, not booleans, and are stored exactly as held.
        // The migrations give older rows 1 and 0 respectively.
        statement.b(15, (long) account.isStartTls);
        statement.b(16, (long) account.isImap);
        // Additional folders are stored as one JSON text column produced by EmailFolderConverter.
        str = EmailFolderConverter.toJson(account.listAnotherFolder);
        if (str == null) {
            statement.a(17);
        } else {
            statement.a(17, str);
        }
    }
}
