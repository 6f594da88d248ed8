package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

/**
 * Calls the owner's invalidate() on every notification, whatever tables the set names.
 */
class EmailSummaryObserver extends InvalidationTracker.Observer {
    final EmailSummaryListLiveData2 database;

    EmailSummaryObserver(EmailSummaryListLiveData2 database, String firstTable, String... rest) {
        super(firstTable, rest);
        this.database = database;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        database.invalidate();
    }
}
