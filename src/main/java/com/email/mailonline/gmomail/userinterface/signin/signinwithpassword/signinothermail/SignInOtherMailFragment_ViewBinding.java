/*
 * Extends the parent binding with one extra listener: taps on the manual-configs text reach
 * onClickManualConfigs through a debounced ManualConfigsClickListener. unbind detaches that
 * listener before the parent's unbind runs, and a second call throws.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinothermail;

import android.view.View;

import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.SignInWithPasswordFragment_ViewBinding;

public class SignInOtherMailFragment_ViewBinding extends SignInWithPasswordFragment_ViewBinding {
  private SignInOtherMailFragment target;

  private View manualConfigsView;

  public SignInOtherMailFragment_ViewBinding(final SignInOtherMailFragment target, View source) {
    // The parent binds its own views first; this class then adds the extra link.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_manual_configs, "method 'onClickManualConfigs'");
    manualConfigsView = view;
    view.setOnClickListener(new ManualConfigsClickListener(this, target));
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    manualConfigsView.setOnClickListener(null);
    manualConfigsView = null;

    // Called last, so this class's own link is detached before the parent clears its bindings.
    super.unbind();
  }
}
