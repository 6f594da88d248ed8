/*
 * Closes the main screen's action mode when an action on the selected mails reports back; the
 * mails passed in are not read.
 */
package com.email.mailonline.gmomail.userinterface.main;

import android.support.v4.app.FragmentActivity;

import com.email.mailonline.gmomail.common.EmailActionDispatcher;
import com.email.mailonline.gmomail.data.entity.Email;

import java.util.List;

class SelectedEmailActionCallback extends EmailActionDispatcher.ActionCallback {

    private final MailFragment fragment;

    SelectedEmailActionCallback(MailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmailsLoaded(List<Email> emails) {
        FragmentActivity activity = fragment.getActivity();
        // instanceof is false for the null activity of a detached fragment, so nothing happens
        // then.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).finishActionMode();
        }
    }
}
