/*
 * Debounced listener for btn_exchange. It passes the clicked view to the fragment's onClick, whose
 * switch on the view id opens the Exchange sign-in screen.
 */
package com.email.mailonline.gmomail.userinterface.signin.selectaccount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeClickListener extends DebouncingOnClickListener {
    final SelectAccountToSignInFragment_ViewBinding binding;
    final SelectAccountToSignInFragment fragment;

    ExchangeClickListener(SelectAccountToSignInFragment_ViewBinding binding, SelectAccountToSignInFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onClick(p0);
    }
}
