/*
 * Handles loading a draft email: on success the activity collects the draft's recipients, and on
 * any error it shows the deleted-email message.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import com.email.mailonline.gmomail.data.entity.Email;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class ComposeDraftObserver implements SingleObserver<Email>
{
    final ComposeDraftActivity activity;

    ComposeDraftObserver( ComposeDraftActivity activity )
    {
        this.activity = activity;
    }

    /**
     * The Disposable is not kept here.
     */
    @Override
    public void onSubscribe( Disposable d )
    {

    }

    @Override
    public void onSuccess( Email item )
    {
        activity.collectRecipients( item );
    }

    @Override
    public void onError( Throwable e )
    {
        activity.showEmailDeletedMessage();
    }
}
