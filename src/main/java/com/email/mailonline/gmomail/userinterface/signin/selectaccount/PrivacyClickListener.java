/*
 * Debounced listener for the optional tv_privacy view. It ignores the clicked view and calls the
 * fragment's onViewClicked, which opens the privacy policy through AppUtils.
 */
package com.email.mailonline.gmomail.userinterface.signin.selectaccount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivacyClickListener extends DebouncingOnClickListener {
    final SelectAccountToSignInFragment_ViewBinding binding;
    final SelectAccountToSignInFragment fragment;

    PrivacyClickListener(SelectAccountToSignInFragment_ViewBinding binding, SelectAccountToSignInFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onViewClicked();
    }
}
