/*
 * Forwards taps on the show-detail button to the activity's onClickShowAttachedMail. As a
 * DebouncingOnClickListener, it drops further taps that come in the same short window.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailClickListener extends DebouncingOnClickListener {
    final ComposeMailActivity_ViewBinding binding;
    final ComposeMailActivity hostActivity;
    DetailClickListener(ComposeMailActivity_ViewBinding binding, ComposeMailActivity hostActivity) {
        super();
        this.binding = binding;
        this.hostActivity = hostActivity;
    }

    @Override
    public void doClick(View v) {
        hostActivity.onClickShowAttachedMail();
    }
}
