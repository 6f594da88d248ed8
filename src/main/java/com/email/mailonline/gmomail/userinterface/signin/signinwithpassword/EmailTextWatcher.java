/*
 * Enables the sign-in button only while the text being edited and the email field are both
 * non-empty; setupListeners attaches it to the password field.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class EmailTextWatcher implements TextWatcher {
    final SignInWithPasswordFragment fragment;

    EmailTextWatcher(SignInWithPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean result;
        // A null or empty edit, or a missing or empty email field, disables the button.
        result = (editable == null || TextUtils.isEmpty(editable.toString())) || fragment.edtEmail == null || TextUtils.isEmpty(fragment.edtEmail.getText().toString());
        fragment.updateSignInButton(!result);
    }
}
