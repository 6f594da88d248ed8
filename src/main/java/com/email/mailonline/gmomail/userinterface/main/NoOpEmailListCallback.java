/*
 * Email-action callback for EmailActionDispatcher whose onEmailsLoaded does nothing with the list
 * it receives. No UI step follows a load through this callback.
 */
package com.email.mailonline.gmomail.userinterface.main;

import com.email.mailonline.gmomail.common.EmailActionDispatcher;
import com.email.mailonline.gmomail.data.entity.Email;

import java.util.List;

class NoOpEmailListCallback extends EmailActionDispatcher.ActionCallback {

    private final MailFragment fragment;

    NoOpEmailListCallback(MailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onEmailsLoaded(List<Email> emails) {
        // Do nothing
    }
}
