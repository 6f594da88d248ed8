/*
 * Forwards taps on the manual-configs link to SignInOtherMailFragment.onClickManualConfigs,
 * ignoring the tapped view. The debouncing base class drops rapid repeat taps before they reach
 * the fragment.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinothermail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManualConfigsClickListener extends DebouncingOnClickListener {
  final SignInOtherMailFragment_ViewBinding binding;
final SignInOtherMailFragment fragment;

  ManualConfigsClickListener(SignInOtherMailFragment_ViewBinding binding, SignInOtherMailFragment fragment) {
    this.binding = binding;
this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickManualConfigs();
  }
}
