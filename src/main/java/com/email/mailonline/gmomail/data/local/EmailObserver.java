package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.e;

import java.util.Set;

/**
 * Calls the owner's c() on every notification, whatever tables the set names.
 */
class EmailObserver extends e.b_2 {
    final EmailLiveData database;

    EmailObserver(EmailLiveData database, String firstTable, String... rest) {
        super(firstTable, rest);
        this.database = database;
    }

    @Override
    public void a(Set<String> tables) {
        database.c();
    }
}
