/*
 * Wires the later and rate buttons of ConfirmRatingDialogFragment to click actions and undoes that
 * wiring on unbind; the views are kept in fields so their listeners can be cleared later.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ConfirmRatingDialogFragment_ViewBinding implements Unbinder {
  private ConfirmRatingDialogFragment target;

  private View viewLater;

  private View viewRate;

  public ConfirmRatingDialogFragment_ViewBinding(ConfirmRatingDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no view with this id; the string only describes the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.btn_later, "method 'onViewClicked'");
    viewLater = view;
    view.setOnClickListener(new ConfirmRatingClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.btn_rate, "method 'onViewClicked'");
    viewRate = view;
    view.setOnClickListener(new ConfirmRatingAltClickAction(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLater.setOnClickListener(null);
    viewLater = null;
    viewRate.setOnClickListener(null);
    viewRate = null;
  }
}
