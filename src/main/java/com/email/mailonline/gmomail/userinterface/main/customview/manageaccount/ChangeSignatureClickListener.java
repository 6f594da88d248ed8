/*
 * Forwards a debounced click to the account detail fragment's onClick.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeSignatureClickListener extends DebouncingOnClickListener {
    final AccountDetailFragment_ViewBinding binding;
    final AccountDetailFragment fragment;

    ChangeSignatureClickListener(AccountDetailFragment_ViewBinding viewBinding, AccountDetailFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Reached only when the debouncing base let the click through; the fragment gets the
        // clicked view, as from its back, delete and set-default listeners.
        this.fragment.onClick(view);
    }
}
