/*
 * Connects AccountDetailFragment to its layout. The constructor looks up three required text views
 * and four required buttons in the given root view, assigns the text views to the fragment's
 * fields, and gives each button its own click listener holding this binding and the fragment.
 * unbind reverses this and may be called only once.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class AccountDetailFragment_ViewBinding implements Unbinder {
  private AccountDetailFragment target;

  /**
   * The button views are kept so unbind can remove their listeners.
   */
  private View viewSetDefault;

  private View viewDeleteAccount;

  private View viewNext;

  private View viewBack;

  public AccountDetailFragment_ViewBinding(final AccountDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_fragment_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_set_default, "method 'onClick'");
    viewSetDefault = view;
    view.setOnClickListener(new SetDefaultClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_delete_account, "method 'onClick'");
    viewDeleteAccount = view;
    view.setOnClickListener(new DeleteAccountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new ChangeSignatureClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new AccountDetailBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    AccountDetailFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;
    target.tvSignature = null;
    target.tvTitle = null;

    // Listeners are cleared before the view references are dropped, so the buttons no longer hold
    // them.
    viewSetDefault.setOnClickListener(null);
    viewSetDefault = null;
    viewDeleteAccount.setOnClickListener(null);
    viewDeleteAccount = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
