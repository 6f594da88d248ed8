/*
 * Handles a tap on a folder row: it reads the EmailFolder stored as the row view's tag, dismisses
 * the selector, then reports that folder's apiName to the fragment's listener when one is set.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.view.View;

import com.email.mailonline.gmomail.data.entity.EmailFolder;

class FolderSelectorItemClickListener implements View.OnClickListener {
    final FolderSelectorDialogFragment fragment;

    FolderSelectorItemClickListener(FolderSelectorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EmailFolder folder = (EmailFolder) v.getTag();
        fragment.dismiss();

        FolderSelectorDialogFragment.FolderSelectedListener listener = fragment.listener;
        if (listener != null) {
            listener.onFolderSelected(folder.apiName);
        }
    }
}
