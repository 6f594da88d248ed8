/*
 * Connects one account row's views to the ListAccountViewHolder fields and attaches click
 * listeners to the card and to the next button, each listener built from this binding and the
 * holder. The raw views are kept here so unbind can detach those listeners after the holder's
 * fields are nulled. unbind may run only once.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ListAccountAdapter$ListAccountViewHolder_ViewBinding implements Unbinder {
  private ListAccountAdapter.ListAccountViewHolder target;

  private View viewCvContainer;

  private View viewBtnNext;

  public ListAccountAdapter$ListAccountViewHolder_ViewBinding(final ListAccountAdapter.ListAccountViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the layout lacks this id, naming
    // the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.cv_container, "field 'cvContainer' and method 'onViewClicked'");
    target.cvContainer = Utils.castView(view, R.id.cv_container, "field 'cvContainer'", CardView.class);
    viewCvContainer = view;
    view.setOnClickListener(new AccountRowClickListener(this, target));
    target.tvEmailAddress = Utils.findRequiredViewAsType(source, R.id.tv_email_address, "field 'tvEmailAddress'", TextView.class);
    target.tvEmailType = Utils.findRequiredViewAsType(source, R.id.tv_email_type, "field 'tvEmailType'", TextView.class);
    target.imvAvatarLetter = Utils.findRequiredViewAsType(source, R.id.imv_avatar_letter, "field 'imvAvatarLetter'", ImageView.class);
    target.rltContainer = Utils.findRequiredViewAsType(source, R.id.rlt_container, "field 'rltContainer'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The next button has no holder field and is looked up only to attach its listener, so
    // viewBtnNext is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new AccountRowNextClickListener(this, target));
  }

  @Override
  public void unbind() {
    ListAccountAdapter.ListAccountViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvContainer = null;
    target.tvEmailAddress = null;
    target.tvEmailType = null;
    target.imvAvatarLetter = null;
    target.rltContainer = null;
    target.line = null;

    viewCvContainer.setOnClickListener(null);
    viewCvContainer = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
