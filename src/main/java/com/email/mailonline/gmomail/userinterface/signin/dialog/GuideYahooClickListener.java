/*
 * Click listener for the got-it button that sends each click passing DebouncingOnClickListener's
 * repeat-click filter to the fragment's onViewClicked.
 */
package com.email.mailonline.gmomail.userinterface.signin.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideYahooClickListener extends DebouncingOnClickListener {
    final GuideSignInYahooDialogFragment_ViewBinding binding;
    final GuideSignInYahooDialogFragment fragment;

    GuideYahooClickListener(GuideSignInYahooDialogFragment_ViewBinding binding, GuideSignInYahooDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onViewClicked();
    }
}
