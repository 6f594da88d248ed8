/*
 * Recipient input listener: each committed input recomputes the send button, while focus changes
 * do nothing, unlike the Cc listeners, which show or hide the container.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import com.email.mailonline.gmomail.userinterface.compose.customview.ReceptionInputView;

class ToFieldListener implements ReceptionInputView.InputListener
{
    final ComposeMailActivity activity;

    ToFieldListener( ComposeMailActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onInputCommitted( String input )
    {
        activity.updateSendButton();
    }

    @Override
    public void onFocusChanged( final boolean hasFocus )
    {

    }
}
