/*
 * Connects DetailContactActivity's view fields and click listeners to an inflated layout, and
 * undoes that connection. The constructor looks up each required view by id and casts it to its
 * field's type. It keeps the two clickable views so unbind can detach their listeners, and unbind
 * clears the activity's fields and may run only once.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class DetailContactActivity_ViewBinding implements Unbinder {
  private DetailContactActivity target;

  private View viewBtnSearch;

  private View viewTvAddressMail;

  public DetailContactActivity_ViewBinding(final DetailContactActivity target, View source) {
    this.target = target;

    View view;
    target.tvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'tvDisplayName'", TextView.class);
    // tv_address_mail is both a field and a click target, so it is looked up once, then cast into
    // the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_address_mail, "field 'tvAddressMail' and method 'onViewClicked'");
    target.tvAddressMail = Utils.castView(view, R.id.tv_address_mail, "field 'tvAddressMail'", TextView.class);
    viewTvAddressMail = view;
    view.setOnClickListener(new ContactActivityFirstClickListener(this, target));
    target.imvThumbnail = Utils.findRequiredViewAsType(source, R.id.imv_thumbnail, "field 'imvThumbnail'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    viewBtnSearch = view;
    view.setOnClickListener(new ContactActivitySecondClickListener(this, target));
  }

  @Override
  public void unbind() {
    DetailContactActivity target = this.target;
    // A second unbind finds target already null and throws instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDisplayName = null;
    target.tvAddressMail = null;
    target.imvThumbnail = null;
    target.toolBar = null;

    viewTvAddressMail.setOnClickListener(null);
    viewTvAddressMail = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
