/*
 * Wires the close and share-app buttons of CommingSoonDialogFragment to click actions and undoes
 * that wiring on unbind; the views are kept in fields so their listeners can be cleared later.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class CommingSoonDialogFragment_ViewBinding implements Unbinder {
  private CommingSoonDialogFragment target;

  private View viewClose;

  private View viewShareApp;

  public CommingSoonDialogFragment_ViewBinding(CommingSoonDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no view with this id; the string only describes the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new CommingSoonClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.btn_share_app, "method 'onViewClicked'");
    viewShareApp = view;
    view.setOnClickListener(new CommingSoonAltClickAction(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewShareApp.setOnClickListener(null);
    viewShareApp = null;
  }
}
