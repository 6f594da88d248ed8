/*
 * Callback for a SearchFragment email-list load. On success it saves the emails through MainModel
 * under the shared view model's current folder name, but only when the fragment is visible; on
 * failure it logs the message. The fragment's refresh indicators are stopped in both cases.
 */
package com.email.mailonline.gmomail.userinterface.main;

import com.email.mailonline.gmomail.data.entity.Email;

import java.util.List;

import mail.model.MainModel;
import mail.app.core.common.data.task.callback.ResultCallback;
import app.util.Logger;

class MailListObserver extends ResultCallback<List<Email>> {

    final SearchFragment fragment;

    MailListObserver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone(List<Email> emails) {
        // Results that arrive while the fragment is hidden are discarded, not saved.
        if (fragment.isVisible()) {
            Logger.debugObjects("MailFragment getListMails onDone ", Integer.valueOf(emails.size()), fragment.mainViewModel.folderName.getValue());
            MainModel.saveEmails(fragment.mainViewModel.folderName.getValue(), emails, false);
        }
        // Refreshing stops whether or not the fragment is visible, as in onFailure.
        fragment.stopRefreshing();
    }

    @Override
    public void onFailure(String errorMsg) {
        super.onFailure(errorMsg);
        Logger.debugObjects("MailFragment getListMails onFailure", fragment.mainViewModel.folderName.getValue(), errorMsg);
        fragment.stopRefreshing();
    }
}
