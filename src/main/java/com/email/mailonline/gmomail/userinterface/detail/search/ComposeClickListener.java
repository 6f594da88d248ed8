/*
 * Debounced handler for the compose button; it calls the activity's onClickCompose to start
 * writing a mail to the searched contact, ignoring which view was tapped.
 */
package com.email.mailonline.gmomail.userinterface.detail.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ComposeClickListener extends DebouncingOnClickListener {
    final SearchMailOfContactActivity_ViewBinding binding;
    final SearchMailOfContactActivity activity;

    ComposeClickListener(SearchMailOfContactActivity_ViewBinding searchMailOfContactActivity_ViewBinding,
                         SearchMailOfContactActivity searchMailOfContactActivity2) {
        this.binding = searchMailOfContactActivity_ViewBinding;
        this.activity = searchMailOfContactActivity2;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickCompose();
    }
}
