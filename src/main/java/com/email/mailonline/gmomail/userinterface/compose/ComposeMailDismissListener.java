/*
 * Dialog button handler that cancels the dialog and does nothing else, so the user returns to
 * composing.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.content.DialogInterface;

class ComposeMailDismissListener implements DialogInterface.OnClickListener
{
    final ComposeMailActivity activity;

    ComposeMailDismissListener( ComposeMailActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( DialogInterface dialog, int id )
    {
        dialog.cancel();
    }
}
