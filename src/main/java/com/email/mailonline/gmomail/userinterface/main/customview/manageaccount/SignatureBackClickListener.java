/*
 * Forwards a debounced click to the signature fragment's onClick with the clicked view, the same
 * method SignatureRootClickListener calls; clicks that come too soon are dropped.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignatureBackClickListener extends DebouncingOnClickListener {
  final SignatureFragment_ViewBinding binding;
  final SignatureFragment fragment;

  SignatureBackClickListener(SignatureFragment_ViewBinding binding, SignatureFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
