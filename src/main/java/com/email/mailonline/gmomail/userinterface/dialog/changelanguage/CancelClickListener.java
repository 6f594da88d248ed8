/*
 * Forwards a debounced click on the Cancel view to the fragment's onViewClicked, which tells
 * Cancel from OK by view id, so both buttons share one handler.
 */
package com.email.mailonline.gmomail.userinterface.dialog.changelanguage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
    final ChangeLanguageDialogFragment_ViewBinding binding;
    final ChangeLanguageDialogFragment fragment;

    CancelClickListener(ChangeLanguageDialogFragment_ViewBinding binding,
            ChangeLanguageDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
