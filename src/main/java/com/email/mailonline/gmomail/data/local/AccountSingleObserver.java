/*
 * Passes every change reported for its watched tables on to one AccountLiveData, which then
 * queries its single account again.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

class AccountSingleObserver extends InvalidationTracker.Observer {
    final AccountLiveData accountLiveData;
    AccountSingleObserver(final AccountLiveData accountLiveData,String name,
            String... additionalTables) {
        super(name, additionalTables);
        this.accountLiveData = accountLiveData;
    }

    @Override
    public void onInvalidated(final Set<String> tables) {
        // The set of changed tables is not inspected; any change makes the account reload.
        accountLiveData.invalidate();
    }
}
