/*
 * Binds ReceptionInputView's title, dropdown icon and token field from the inflated layout, and
 * routes the icon's clicks to the view's onViewClicked through an InputClickListener. The icon is
 * kept in dropdownView so unbind can detach that click listener after clearing the view's fields;
 * a second unbind throws IllegalStateException.
 */
package com.email.mailonline.gmomail.userinterface.compose.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ReceptionInputView_ViewBinding implements Unbinder {
  private ReceptionInputView target;

  private View dropdownView;

  public ReceptionInputView_ViewBinding(final ReceptionInputView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The icon is found once as a plain View, cast for the field, and reused for the click
    // listener, so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.img_dropdown, "field 'imgDropdown' and method 'onViewClicked'");
    target.imgDropdown = Utils.castView(view, R.id.img_dropdown, "field 'imgDropdown'", ImageView.class);
    dropdownView = view;
    view.setOnClickListener(new InputClickListener(this, target));
    target.tokenCompleteView = Utils.findRequiredViewAsType(source, R.id.token_complete_view, "field 'tokenCompleteView'", ReceptionTokenCompleteViews.class);
  }

  @Override
  public void unbind() {
    ReceptionInputView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgDropdown = null;
    target.tokenCompleteView = null;

    dropdownView.setOnClickListener(null);
    dropdownView = null;
  }
}
