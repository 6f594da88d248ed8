/*
 * Debounced listener for the btn_retry button. It passes the clicked view to the fragment's
 * onViewClicked(View), the same handler the manual-configs button calls.
 */
package com.email.mailonline.gmomail.userinterface.signin.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetryClickListener extends DebouncingOnClickListener {
    final SuggestManuallyConfigsDialogFragment_ViewBinding binding;
    final SuggestManuallyConfigsDialogFragment fragment;

    RetryClickListener(SuggestManuallyConfigsDialogFragment_ViewBinding binding, SuggestManuallyConfigsDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onViewClicked(p0);
    }
}
