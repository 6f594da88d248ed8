/*
 * Adapts SignatureFragment to CompoundButton.OnCheckedChangeListener, so each checked-state change
 * is passed unchanged to the fragment's onCheckedChanged along with the button that fired it.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import android.widget.CompoundButton;

class SignatureCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final SignatureFragment_ViewBinding binding;
  final SignatureFragment fragment;

  SignatureCheckedListener(SignatureFragment_ViewBinding binding, SignatureFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    fragment.onCheckedChanged(button, isChecked);
  }
}
