/*
 * Debounced listener for btn_hotmail. It passes the clicked view to the fragment's onClick, which
 * switches on the view id to open HotmailSignInFragment.
 */
package com.email.mailonline.gmomail.userinterface.signin.selectaccount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotmailClickListener extends DebouncingOnClickListener {
    final SelectAccountToSignInFragment_ViewBinding binding;
    final SelectAccountToSignInFragment fragment;

    HotmailClickListener(SelectAccountToSignInFragment_ViewBinding binding, SelectAccountToSignInFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onClick(p0);
    }
}
