package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

/**
 * Calls the owner's invalidate() on every notification, whatever tables the set names.
 */
class EmailObserver extends InvalidationTracker.Observer {
    final EmailLiveData database;

    EmailObserver(EmailLiveData database, String firstTable, String... rest) {
        super(firstTable, rest);
        this.database = database;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        database.invalidate();
    }
}
