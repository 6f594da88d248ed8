package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

/**
 * Calls the owner's invalidate() on every notification, whatever tables the set names.
 */
class EmailSummaryObserver3 extends InvalidationTracker.Observer {
    final EmailSummaryListLiveData4 database;

    EmailSummaryObserver3(EmailSummaryListLiveData4 database, String firstTable, String... rest) {
        super(firstTable, rest);
        this.database = database;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        database.invalidate();
    }
}
