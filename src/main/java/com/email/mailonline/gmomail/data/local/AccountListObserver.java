/*
 * Forwards any change reported for its watched tables to one AccountListLiveData so that the
 * account list is queried again.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

class AccountListObserver extends InvalidationTracker.Observer {
    final AccountListLiveData accountListLiveData;
    AccountListObserver(final AccountListLiveData accountListLiveData,String name,
            String... additionalTables) {
        super(name, additionalTables);
        this.accountListLiveData = accountListLiveData;
    }

    @Override
    public void onInvalidated(final Set<String> tables) {
        // The set of changed tables is ignored, so any reported change triggers a full requery.
        accountListLiveData.invalidate();
    }
}
