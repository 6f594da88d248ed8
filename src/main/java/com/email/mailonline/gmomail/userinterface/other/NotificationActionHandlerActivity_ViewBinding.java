/*
 * Binds the activity's container view when constructed and clears it on unbind; unbind may run
 * only once.
 */
package com.email.mailonline.gmomail.userinterface.other;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class NotificationActionHandlerActivity_ViewBinding implements Unbinder {
  private NotificationActionHandlerActivity target;

  public NotificationActionHandlerActivity_ViewBinding(NotificationActionHandlerActivity target, View source) {
    this.target = target;

    // This lookup throws if the layout has no R.id.container or that view is not a
    // ConstraintLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    NotificationActionHandlerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets a second unbind call hit the IllegalStateException above.
    this.target = null;

    target.container = null;
  }
}
