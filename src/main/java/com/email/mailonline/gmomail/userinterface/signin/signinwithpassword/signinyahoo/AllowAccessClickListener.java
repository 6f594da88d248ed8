/*
 * Adapts a ButterKnife debounced click on the Yahoo guide screen's allow-access button into a call
 * to GuideConfigurationYahooFragment.onClick, which picks the action from the clicked view's id.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinyahoo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllowAccessClickListener extends DebouncingOnClickListener {

    final GuideConfigurationYahooFragment_ViewBinding binding;
    final GuideConfigurationYahooFragment fragment;

    AllowAccessClickListener(
            GuideConfigurationYahooFragment_ViewBinding binding,
            GuideConfigurationYahooFragment fragment
    ) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The base class swallows a click that arrives while an earlier one is still debounced, so
     * this runs at most once per debounce window.
     */
    @Override
    public void doClick(View p0) {
        fragment.onClick(p0);
    }
}
