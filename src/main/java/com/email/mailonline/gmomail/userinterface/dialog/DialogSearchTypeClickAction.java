/*
 * Passes a debounced click to DialogSearchType's onClickView with the tapped view, so repeated
 * rapid taps reach it only once.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogSearchTypeClickAction extends DebouncingOnClickListener {
  final DialogSearchType_ViewBinding binding;

  final DialogSearchType type;

  DialogSearchTypeClickAction(DialogSearchType_ViewBinding binding, DialogSearchType type) {
    this.binding = binding;
    this.type = type;
  }

  @Override
  public void doClick(View view) {
    type.onClickView(view);
  }
}
