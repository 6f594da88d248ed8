/*
 * Observer passed to subscribe by RoomDbHelper.saveContacts; it receives the inserted row ids or
 * an error, and none of its callbacks act on them.
 */
package com.email.mailonline.gmomail.data.local;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Receives the result of saving contacts; the result is ignored.
 */
class ContactSaveObserver implements SingleObserver<List<Long>> {
    final RoomDbHelper dbHelper;

    @Override
    public void onError(Throwable e) {
    }

    ContactSaveObserver(RoomDbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(List<Long> value) {
    }
}
