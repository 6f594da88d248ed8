/*
 * Forwards debounced clicks to SelectAccountToSignInFragment.onClick; ButterKnife's
 * DebouncingOnClickListener collapses rapid repeated taps, so the fragment handles one click at a
 * time.
 */
package com.email.mailonline.gmomail.userinterface.signin.selectaccount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAccountClickListener extends DebouncingOnClickListener {
    final SelectAccountToSignInFragment fragment;
    /**
     * Binding that created this listener, kept alongside the fragment it calls.
     */
    final SelectAccountToSignInFragment_ViewBinding binding;

    SelectAccountClickListener(SelectAccountToSignInFragment_ViewBinding binding, SelectAccountToSignInFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}
