/*
 * Click listener for the back button of ManualSignInConfigsFragment. DebouncingOnClickListener
 * drops rapid repeat taps, and each accepted tap is forwarded to onViewClicked, which switches on
 * the view id.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinothermail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final ManualSignInConfigsFragment_ViewBinding binding;
final ManualSignInConfigsFragment fragment;

  BackClickListener(ManualSignInConfigsFragment_ViewBinding binding, ManualSignInConfigsFragment fragment) {
    this.binding = binding;
this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
