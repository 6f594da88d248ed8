/*
 * Forwards debounced clicks on the Yahoo web configuration screen's root view to
 * ConfigurationYahooFragment.onClick, where only the back button id has an action.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinyahoo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RootClickListener extends DebouncingOnClickListener {

    final ConfigurationYahooFragment_ViewBinding binding;
    final ConfigurationYahooFragment fragment;


    RootClickListener(
            ConfigurationYahooFragment_ViewBinding binding,
            ConfigurationYahooFragment fragment
    ) {
        this.binding = binding;
        this.fragment = fragment;
    }


    /**
     * Passes the clicked root view to the fragment, whose switch ignores this id.
     */
    @Override
    public void doClick(View p0) {
        fragment.onClick(p0);
    }
}
