package com.email.mailonline.gmomail.userinterface.compose.customview;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports every change of the recipient field's text to the owner's InputListener, once one is
 * set.
 */
class InputTextWatcher implements TextWatcher {
    final ReceptionInputView owner;

    InputTextWatcher(ReceptionInputView owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (owner.listener != null) {
            owner.listener.onInputCommitted(s.toString());
        }
    }
}
