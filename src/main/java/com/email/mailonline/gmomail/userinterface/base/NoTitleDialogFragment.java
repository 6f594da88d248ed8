/*
 * Dialog fragment without a window title; setStyle is called in onCreate, before the dialog is
 * built, and keeps the current theme.
 */
package com.email.mailonline.gmomail.userinterface.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class NoTitleDialogFragment extends DialogFragment {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, getTheme());

  }
}
