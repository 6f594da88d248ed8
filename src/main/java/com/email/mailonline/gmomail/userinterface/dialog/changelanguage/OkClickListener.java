/*
 * Forwards a debounced click on the OK view to the same onViewClicked as Cancel, where the view id
 * decides whether to change the language or dismiss.
 */
package com.email.mailonline.gmomail.userinterface.dialog.changelanguage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OkClickListener extends DebouncingOnClickListener {
    final ChangeLanguageDialogFragment_ViewBinding binding;
    final ChangeLanguageDialogFragment fragment;

    OkClickListener(ChangeLanguageDialogFragment_ViewBinding binding,
            ChangeLanguageDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
