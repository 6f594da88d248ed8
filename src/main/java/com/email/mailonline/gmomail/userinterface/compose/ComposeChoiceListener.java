/*
 * List-dialog callback that maps choice 0, 1 or 2 to the activity's smallFiles, mediumFiles or
 * largeFiles and shows that list in attachAdapter; any other choice shows attachFiles. With
 * keepSelection, attachFiles is refilled from the chosen list, and the mail is sent if the network
 * is up or saved as a draft if not. Without it, validateAndSend runs.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import app.util.NetworkUtils;

class ComposeChoiceListener implements MaterialDialog.ListCallback {

  final ComposeMailActivity activity;

  final boolean keepSelection;

  ComposeChoiceListener(ComposeMailActivity activity, boolean keepSelection) {
    this.activity = activity;
    this.keepSelection = keepSelection;
  }

  @Override
  public void onSelection(MaterialDialog dialog, View itemView, int which,
      CharSequence text) {
    if (which == 0) {
      activity.attachAdapter.setFiles(activity.smallFiles);
    } else if (which == 1) {
      activity.attachAdapter.setFiles(activity.mediumFiles);
    } else if (which == 2) {
      activity.attachAdapter.setFiles(activity.largeFiles);
    } else {
      activity.attachAdapter.setFiles(activity.attachFiles);
    }
    if (keepSelection) {
      // Network state is read once, before attachFiles is changed, and that single reading decides
      // between sending and saving a draft.
      boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable();
      // For example, with which = 1, attachFiles is emptied and refilled with the items of
      // mediumFiles; with which = 3 it is left unchanged.
      if (which == 0) {
        activity.attachFiles.clear();
        activity.attachFiles.addAll(activity.smallFiles);
      } else if (which == 1) {
        activity.attachFiles.clear();
        activity.attachFiles.addAll(activity.mediumFiles);
      } else if (which == 2) {
        activity.attachFiles.clear();
        activity.attachFiles.addAll(activity.largeFiles);
      }

      if (isNetworkAvailable) {
        activity.proceedToSend();
      } else {
        activity.saveDraft();
      }
    } else {
      activity.validateAndSend();
    }
  }
}
