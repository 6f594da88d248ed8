/*
 * Binds SignInGoogleFragment's two views from its inflated layout and clears them when unbound.
 * The constructor fails if either view id is missing, and unbind can succeed only once per
 * binding.
 */
package com.email.mailonline.gmomail.userinterface.signin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.signin.customview.SigningInView;

public class SignInGoogleFragment_ViewBinding implements Unbinder {
  private SignInGoogleFragment target;

  public SignInGoogleFragment_ViewBinding(SignInGoogleFragment target, View source) {
    this.target = target;

    // findRequiredView throws with this field description when the id is not in the layout.
    target.llContainer = Utils.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.signingInView = Utils.findRequiredViewAsType(source, R.id.signing_in_view, "field 'signingInView'", SigningInView.class);
  }

  @Override
  public void unbind() {
    SignInGoogleFragment target = this.target;
    // Nulling target right after this check makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.signingInView = null;
  }
}
