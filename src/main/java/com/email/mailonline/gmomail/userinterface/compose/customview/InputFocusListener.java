/*
 * Forwards focus changes of the token field to the owning view's InputListener. The listener is
 * read at each event, so one set later is still used, and the event is skipped while none is set.
 */
package com.email.mailonline.gmomail.userinterface.compose.customview;

import android.view.View;

class InputFocusListener implements View.OnFocusChangeListener {
    final ReceptionInputView owner;

    InputFocusListener(ReceptionInputView owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        if (owner.listener != null) {
            owner.listener.onFocusChanged(hasFocus);
        }
    }
}
