/*
 * Binds the navigation panel's recycler view, container and add button to its fields, and puts
 * click listeners on the add and manage buttons, each built from this binding and the panel.
 * unbind clears those fields and detaches both listeners, and may run only once.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ManageAccountOnNavigationView_ViewBinding implements Unbinder {
  private ManageAccountOnNavigationView target;

  private View viewBtnAddAccount;

  private View viewBtnManageAccount;

  public ManageAccountOnNavigationView_ViewBinding(final ManageAccountOnNavigationView target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_account, "field 'btnAddAccount' and method 'onViewClicked'");
    target.btnAddAccount = Utils.castView(view, R.id.btn_add_account, "field 'btnAddAccount'", TextView.class);
    viewBtnAddAccount = view;
    view.setOnClickListener(new AddAccountClickListener(this, target));
    // The manage button has no field on the panel, so viewBtnManageAccount is the only reference
    // unbind can use to remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_manage_account, "method 'onViewClicked'");
    viewBtnManageAccount = view;
    view.setOnClickListener(new ManageAccountClickListener(this, target));
  }

  @Override
  public void unbind() {
    ManageAccountOnNavigationView target = this.target;
    // unbind sets target to null on the first call, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlContainer = null;
    target.btnAddAccount = null;

    viewBtnAddAccount.setOnClickListener(null);
    viewBtnAddAccount = null;
    viewBtnManageAccount.setOnClickListener(null);
    viewBtnManageAccount = null;
  }
}
