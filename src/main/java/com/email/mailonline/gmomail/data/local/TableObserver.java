/*
 * Room invalidation observer that, whenever any of the tables it was registered for changes, calls
 * invalidate on its EmailSummaryListLiveData so the list can reload.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

class TableObserver extends InvalidationTracker.Observer {
    final EmailSummaryListLiveData liveData;

    TableObserver(EmailSummaryListLiveData liveData, String name, String... tables) {
        super(name, tables);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        this.liveData.invalidate();
    }
}
