/*
 * Recipient input listener that collapses the Cc/Bcc container on any focus change while both the
 * Cc and Bcc lists are empty, and restores the combined Cc/Bcc title. Committed input refreshes
 * the send button.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.view.View;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.compose.customview.ReceptionInputView;

class CcBccFieldListener implements ReceptionInputView.InputListener
{
    final ComposeMailActivity activity;

    CcBccFieldListener( ComposeMailActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onFocusChanged( final boolean hasFocus )
    {
        //Hide view Bcc
        if ( activity.itemCc.getListContact().size() == 0 && activity.itemBcc.getListContact().size() == 0 )
        {
            // Acts only when the container is shown, so a container that is already gone is left
            // untouched. CcFieldListener performs the reverse step and shows it again.
            if ( activity.llCcBccContainer.getVisibility() == View.VISIBLE )
            {   //If view shown
                //Update title
                activity.itemCc.setTitle( activity.getString( R.string.title_cc_bcc ) );

                //Hide view
                activity.llCcBccContainer.setVisibility( View.GONE);
            }
        }
    }

    @Override
    public void onInputCommitted( String input )
    {
        activity.updateSendButton();
    }
}
