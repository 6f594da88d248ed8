/*
 * Installed by the view binding on the email input; debounced clicks reach onViewClicked, where
 * the email field's id matches no case, so a tap there starts no action.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmailFieldClickListener extends DebouncingOnClickListener {
    final SignInWithPasswordFragment fragment;
    final SignInWithPasswordFragment_ViewBinding binding;

    EmailFieldClickListener(SignInWithPasswordFragment_ViewBinding binding, SignInWithPasswordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }

}
