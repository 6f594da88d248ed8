/*
 * Debounced handler for the close button that passes the tapped view to the activity's
 * OnClickView, which finishes the screen; the binding reference is stored next to the activity.
 */
package com.email.mailonline.gmomail.userinterface.detail.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
    final SearchMailOfContactActivity_ViewBinding binding;
    final SearchMailOfContactActivity activity;

    CloseClickListener(SearchMailOfContactActivity_ViewBinding searchMailOfContactActivity_ViewBinding,
                       SearchMailOfContactActivity searchMailOfContactActivity) {
        this.binding = searchMailOfContactActivity_ViewBinding;
        this.activity = searchMailOfContactActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.OnClickView(view);
    }
}
