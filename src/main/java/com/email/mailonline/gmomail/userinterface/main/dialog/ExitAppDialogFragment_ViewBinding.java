/*
 * Binds ExitAppDialogFragment's ad container field and routes its ok and cancel views to
 * onViewClicked through separate debouncing listeners. unbind undoes all of it.
 */
package com.email.mailonline.gmomail.userinterface.main.dialog;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ExitAppDialogFragment_ViewBinding implements Unbinder {
  private ExitAppDialogFragment target;

  private View okView;

  private View cancelView;

  public ExitAppDialogFragment_ViewBinding(final ExitAppDialogFragment target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException if fl_exit_ad_container is missing or is not a FrameLayout.
    target.flExitAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_exit_ad_container, "field 'flExitAdContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new ExitOkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new ExitCancelClickListener(this, target));
  }

  @Override
  public void unbind() {
    ExitAppDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.flExitAdContainer = null;

    // The listeners are removed so the views stop referencing the fragment.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
