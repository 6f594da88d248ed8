/*
 * Click listener that the view binding installs on the back button; each debounced click goes to
 * the fragment's onViewClicked, which hands it to the activity's onBackPressed.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final SignInWithPasswordFragment fragment;
    final SignInWithPasswordFragment_ViewBinding binding;

    BackClickListener(SignInWithPasswordFragment_ViewBinding binding, SignInWithPasswordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }

}
