/*
 * Binds a theme list row. The image and the selection layout are found by id with type checks and
 * stored on the holder; unbind nulls them and throws if called twice. No click listeners are
 * attached here.
 */
package com.email.mailonline.gmomail.userinterface.changetheme.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ThemeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThemeAdapter$ViewHolder target;

  public ThemeAdapter$ViewHolder_ViewBinding(ThemeAdapter$ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks this id or the view is not an
    // ImageView.
    target.imgTheme = Utils.findRequiredViewAsType(source, R.id.img_theme, "field 'imgTheme'", ImageView.class);
    target.llSelectedLayout = Utils.findRequiredViewAsType(source, R.id.ll_selected_layout, "field 'llSelectedLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ThemeAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTheme = null;
    target.llSelectedLayout = null;
  }
}
