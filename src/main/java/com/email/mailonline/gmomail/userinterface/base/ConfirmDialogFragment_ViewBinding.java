/*
 * Binds ConfirmDialogFragment's views. The constructor looks up the title and checkbox and
 * attaches debounced click listeners to the OK and Cancel views, and unbind reverses all of it
 * once. Each lookup throws if the id is missing from the layout, naming the field or method in the
 * message.
 */
package com.email.mailonline.gmomail.userinterface.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ConfirmDialogFragment_ViewBinding implements Unbinder {
  private ConfirmDialogFragment target;

  private View viewOk;

  private View viewCancel;

  public ConfirmDialogFragment_ViewBinding(final ConfirmDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleConfirm = Utils.findRequiredViewAsType(source, R.id.tv_title_confirm, "field 'tvTitleConfirm'", TextView.class);
    target.cbConfirm = Utils.findRequiredViewAsType(source, R.id.cb_confirm, "field 'cbConfirm'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onTvOkClicked'");
    viewOk = view;
    view.setOnClickListener(new ConfirmOkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
    viewCancel = view;
    view.setOnClickListener(new ConfirmCancelClickListener(this, target));
  }

  @Override
  public void unbind() {
    ConfirmDialogFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleConfirm = null;
    target.cbConfirm = null;

    // Detaching the listeners drops their references to the fragment.
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
