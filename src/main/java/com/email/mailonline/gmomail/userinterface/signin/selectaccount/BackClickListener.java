/*
 * Debounced listener for btn_back in the add-account screen. Clicks go to the fragment's onBack,
 * which finishes the host activity when one is attached.
 */
package com.email.mailonline.gmomail.userinterface.signin.selectaccount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final SelectAccountToAddFragment_ViewBinding binding;
    final SelectAccountToAddFragment fragment;

    BackClickListener(SelectAccountToAddFragment_ViewBinding binding, SelectAccountToAddFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onBack(p0);
    }
}
