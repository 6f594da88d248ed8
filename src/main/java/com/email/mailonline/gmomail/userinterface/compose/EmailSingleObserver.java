/*
 * Receives the one Email loaded for a reply and hands it to ReplyActivity. On success it stores
 * the email and then runs the recipient, subject and quote-header setup. On error it shows a
 * deleted-email toast and closes the screen.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import com.email.mailonline.gmomail.data.entity.Email;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class EmailSingleObserver implements SingleObserver<Email> {
    final ReplyActivity activity;

    EmailSingleObserver(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Email email) {
        // The email must be stored first, because both calls below read activity.email.
        activity.email = email;
        activity.countScalableImages();
        activity.prepareDraftSave();
    }

    @Override
    public void onError(Throwable e) {
        activity.showEmailDeletedAndFinish();
    }
}
