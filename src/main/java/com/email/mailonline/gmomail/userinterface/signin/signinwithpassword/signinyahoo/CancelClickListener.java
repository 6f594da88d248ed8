/*
 * Forwards debounced clicks on the Yahoo guide screen's cancel button to
 * GuideConfigurationYahooFragment.onClick, which treats the cancel id the same way as back.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinyahoo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {

    final GuideConfigurationYahooFragment_ViewBinding binding;
    final GuideConfigurationYahooFragment fragment;

    CancelClickListener(
            GuideConfigurationYahooFragment_ViewBinding binding,
            GuideConfigurationYahooFragment fragment
    ) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The debouncing base class filters rapid repeats, so the fragment sees one back press per
     * accepted click.
     */
    @Override
    public void doClick(View p0) {
        fragment.onClick(p0);
    }
}
