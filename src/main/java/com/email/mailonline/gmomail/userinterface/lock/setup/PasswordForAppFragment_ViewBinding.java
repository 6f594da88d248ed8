/*
 * Binds the lock switch and the change-PIN item of PasswordForAppFragment. Each gets a debounced
 * click listener that calls the fragment's onClick. The binding keeps its own references to both
 * views so unbind can detach the listeners after clearing the fragment's fields.
 */
package com.email.mailonline.gmomail.userinterface.lock.setup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.main.customview.setting.ItemSettingLockApp;

public class PasswordForAppFragment_ViewBinding implements Unbinder {
  private PasswordForAppFragment target;

  private View securityItemView;

  private View changePasswordView;

  public PasswordForAppFragment_ViewBinding(final PasswordForAppFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView then throws if the view is not
    // an ItemSettingLockApp.
    view = Utils.findRequiredView(source, R.id.item_security_for_app, "field 'itemSettingLockApp' and method 'onClick'");
    target.itemSettingLockApp = Utils.castView(view, R.id.item_security_for_app, "field 'itemSettingLockApp'", ItemSettingLockApp.class);
    securityItemView = view;
    // A click on the switch row reaches onClick, which calls toggleLockApp.
    view.setOnClickListener(new SecurityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_change_password, "field 'btnChangePass' and method 'onClick'");
    target.btnChangePass = Utils.castView(view, R.id.btn_change_password, "field 'btnChangePass'", ItemSettingLockApp.class);
    changePasswordView = view;
    view.setOnClickListener(new ChangePassClickListener(this, target));
  }

  @Override
  public void unbind() {
    PasswordForAppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of touching fields that are already
    // cleared.
    this.target = null;

    target.itemSettingLockApp = null;
    target.btnChangePass = null;

    // Detaching stops the listeners from calling into the fragment after its view is gone.
    securityItemView.setOnClickListener(null);
    securityItemView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
  }
}
