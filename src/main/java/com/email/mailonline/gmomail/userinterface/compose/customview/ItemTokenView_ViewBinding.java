/*
 * Looks up the chip's text and delete views in the inflated source by id and stores them on the
 * ItemTokenView; findRequiredViewAsType throws when an id is absent or has the wrong type. unbind
 * nulls those fields again.
 */
package com.email.mailonline.gmomail.userinterface.compose.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ItemTokenView_ViewBinding implements Unbinder {
  private ItemTokenView target;

  public ItemTokenView_ViewBinding(ItemTokenView target, View source) {
    this.target = target;

    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  /**
   * Clearing target first makes a second unbind fail with IllegalStateException instead of
   * silently succeeding.
   */
  @Override
  public void unbind() {
    ItemTokenView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;
    target.imgDelete = null;
  }
}
