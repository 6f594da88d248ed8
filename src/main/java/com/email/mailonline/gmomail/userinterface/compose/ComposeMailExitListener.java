/*
 * Dialog button handler that closes the dialog and then continues the send through the activity's
 * proceedToSend.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.content.DialogInterface;

class ComposeMailExitListener implements DialogInterface.OnClickListener
{
    final ComposeMailActivity activity;

    ComposeMailExitListener( ComposeMailActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( DialogInterface dialog, int id )
    {
        dialog.cancel();
        activity.proceedToSend();
    }
}
