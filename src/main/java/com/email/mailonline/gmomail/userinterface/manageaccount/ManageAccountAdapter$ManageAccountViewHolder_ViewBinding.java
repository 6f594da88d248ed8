/*
 * Binds the checkbox of a manage-account row on top of the base list-account row bindings. The
 * constructor lets the parent binding fill its fields first, then finds R.id.cb_manage_account.
 * unbind runs in reverse order, clearing the checkbox before delegating to the parent.
 */
package com.email.mailonline.gmomail.userinterface.manageaccount;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.main.customview.manageaccount.ListAccountAdapter$ListAccountViewHolder_ViewBinding;

public class ManageAccountAdapter$ManageAccountViewHolder_ViewBinding
    extends ListAccountAdapter$ListAccountViewHolder_ViewBinding {
  private ManageAccountAdapter.ManageAccountViewHolder target;

  public ManageAccountAdapter$ManageAccountViewHolder_ViewBinding(
      ManageAccountAdapter.ManageAccountViewHolder target, View source) {
    super(target, source);
    this.target = target;

    target.cbManageAccount = Utils.findRequiredViewAsType(source, R.id.cb_manage_account, "field 'cbManageAccount'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ManageAccountAdapter.ManageAccountViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls this binding's own target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbManageAccount = null;

    super.unbind();
  }
}
