/*
 * Fills the view fields of BaseSetupPinCodeFragment from the inflated layout and clears them again
 * on unbind. ButterKnife.bind finds this class through the target's class name.
 */
package com.email.mailonline.gmomail.userinterface.lock.setup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.customview.PasscodeView;

public class BaseSetupPinCodeFragment_ViewBinding implements Unbinder {
  private BaseSetupPinCodeFragment target;

  public BaseSetupPinCodeFragment_ViewBinding(BaseSetupPinCodeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all three views.
    target.passcodeView = Utils.findRequiredViewAsType(source, R.id.pass_code, "field 'passcodeView'", PasscodeView.class);
    target.tvHintPass = Utils.findRequiredViewAsType(source, R.id.tv_hint_pass, "field 'tvHintPass'", TextView.class);
    target.tvForgotPass = Utils.findRequiredViewAsType(source, R.id.btn_forgot_pass, "field 'tvForgotPass'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSetupPinCodeFragment target = this.target;
    // Nulling target first makes a second unbind an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passcodeView = null;
    target.tvHintPass = null;
    target.tvForgotPass = null;
  }
}
