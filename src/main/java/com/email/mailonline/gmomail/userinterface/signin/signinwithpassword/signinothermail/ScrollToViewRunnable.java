/*
 * Deferred scroll posted by scrollToView. When it runs, it scrolls the fragment's scroll view to
 * the target view's top position.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinothermail;

import android.view.View;

class ScrollToViewRunnable implements Runnable {
    final ManualSignInConfigsFragment fragment;
    final View view;

    ScrollToViewRunnable(ManualSignInConfigsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        fragment.nestedScrollView.scrollTo(0, view.getTop());
    }
}
