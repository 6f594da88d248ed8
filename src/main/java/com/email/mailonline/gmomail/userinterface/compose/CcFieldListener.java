/*
 * Shows the Cc/Bcc container on any focus change while it is gone, and switches the Cc row title
 * to the plain Cc label. This reverses the collapse done by CcBccFieldListener.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.view.View;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.compose.customview.ReceptionInputView;

class CcFieldListener implements ReceptionInputView.InputListener
{
    final ComposeMailActivity activity;

    CcFieldListener( ComposeMailActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onFocusChanged( final boolean hasFocus )
    {
        if ( activity.llCcBccContainer.getVisibility() == View.GONE )
        {   //View was hide
            //Update title
            activity.itemCc.setTitle( activity.getString( R.string.title_cc ) );

            activity.llCcBccContainer.setVisibility( View.VISIBLE);
        }
    }

    @Override
    public void onInputCommitted( String input )
    {
        // Each committed recipient can change whether sending is allowed, so the send button state
        // is recomputed.
        activity.updateSendButton();
    }
}
