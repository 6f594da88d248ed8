/*
 * Routes the toolbar's navigation click to onBackPressed, so the tap moves up a directory or
 * closes the picker.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final FilesMangerActivity activity;

  BackClickListener(FilesMangerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
