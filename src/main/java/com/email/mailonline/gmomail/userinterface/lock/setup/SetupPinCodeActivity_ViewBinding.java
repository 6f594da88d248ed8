/*
 * Looks up the activity's toolbar from its content view for ButterKnife.bind(this) in onCreate. It
 * clears the reference on unbind, which may run only once.
 */
package com.email.mailonline.gmomail.userinterface.lock.setup;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class SetupPinCodeActivity_ViewBinding implements Unbinder {
  private SetupPinCodeActivity target;

  public SetupPinCodeActivity_ViewBinding(SetupPinCodeActivity target, View source) {
    this.target = target;

    // Throws if the content view has no toolbar of this type, so setupToolbar never receives null
    // from this lookup.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SetupPinCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
  }
}
