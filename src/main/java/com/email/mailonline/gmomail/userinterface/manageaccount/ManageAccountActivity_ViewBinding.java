/*
 * Connects ManageAccountActivity's recyclerView field to R.id.rcv_manage_account inside the given
 * source view, and clears that field again in unbind.
 */
package com.email.mailonline.gmomail.userinterface.manageaccount;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ManageAccountActivity_ViewBinding implements Unbinder {
  private ManageAccountActivity target;

  public ManageAccountActivity_ViewBinding(ManageAccountActivity target, View source) {
    this.target = target;

    // ButterKnife's Utils throws if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_manage_account, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManageAccountActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
