/*
 * Click listener for the sign-in button of ManualSignInConfigsFragment. Rapid repeat taps are
 * dropped by the debouncing base class, and each accepted tap goes to onViewClicked, which starts
 * signIn.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinothermail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignInClickListener extends DebouncingOnClickListener {
  final ManualSignInConfigsFragment_ViewBinding binding;
final ManualSignInConfigsFragment fragment;

  SignInClickListener(ManualSignInConfigsFragment_ViewBinding binding, ManualSignInConfigsFragment fragment) {
    this.binding = binding;
this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
