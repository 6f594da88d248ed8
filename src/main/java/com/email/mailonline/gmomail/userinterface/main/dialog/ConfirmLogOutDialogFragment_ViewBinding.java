/*
 * Connects ConfirmLogOutDialogFragment's cancel and ok buttons to its onViewClicked through
 * debouncing listeners. No fields of the fragment are filled.
 */
package com.email.mailonline.gmomail.userinterface.main.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ConfirmLogOutDialogFragment_ViewBinding implements Unbinder {
  private ConfirmLogOutDialogFragment target;

  private View cancelView;

  private View okView;

  public ConfirmLogOutDialogFragment_ViewBinding(final ConfirmLogOutDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Both buttons must exist in the layout, or findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new LogOutCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new LogOutOkClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Because target is cleared here, calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners releases their references to the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
