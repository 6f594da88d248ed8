/*
 * Attaches debounced click listeners to the dialog's cancel and OK buttons. It keeps the button
 * references so unbind can detach the listeners again.
 */
package com.email.mailonline.gmomail.userinterface.lock.setup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ConfirmDisableLockAppFragment_ViewBinding implements Unbinder {
  private ConfirmDisableLockAppFragment target;

  private View cancelView;

  private View okView;

  public ConfirmDisableLockAppFragment_ViewBinding(final ConfirmDisableLockAppFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks either button. The fragment holds no fields for the buttons, only
    // the click method.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the fragment once its view is destroyed.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
