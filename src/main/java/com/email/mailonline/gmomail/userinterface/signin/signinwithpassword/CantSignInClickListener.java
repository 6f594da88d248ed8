/*
 * Installed by the view binding on the can't-sign-in link; debounced clicks are passed to
 * onViewClicked, which opens the address from getHelpUrl.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CantSignInClickListener extends DebouncingOnClickListener {
    final SignInWithPasswordFragment fragment;
    final SignInWithPasswordFragment_ViewBinding binding;

    CantSignInClickListener(SignInWithPasswordFragment_ViewBinding binding, SignInWithPasswordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }

}
