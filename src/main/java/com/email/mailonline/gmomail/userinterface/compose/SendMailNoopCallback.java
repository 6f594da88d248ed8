/*
 * Send callback whose success and failure handlers both do nothing, so a send made with it reports
 * no result to the user and writes no log.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import lib.core.app.common.data.remote.callback.ResultCallback;

class SendMailNoopCallback extends ResultCallback<Boolean>
{
    final ComposeMailActivity activity;

    SendMailNoopCallback( ComposeMailActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess( Boolean result )
    {

    }

    @Override
    public void onFailure( String errorMessage )
    {

    }
}
