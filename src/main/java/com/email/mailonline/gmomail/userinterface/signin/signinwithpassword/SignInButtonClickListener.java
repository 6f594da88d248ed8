/*
 * Installed by the view binding on the sign-in button; debounced clicks reach onViewClicked, which
 * calls attemptSignIn.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignInButtonClickListener extends DebouncingOnClickListener {
    final SignInWithPasswordFragment fragment;
    final SignInWithPasswordFragment_ViewBinding binding;

    SignInButtonClickListener(SignInWithPasswordFragment_ViewBinding binding, SignInWithPasswordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }

}
