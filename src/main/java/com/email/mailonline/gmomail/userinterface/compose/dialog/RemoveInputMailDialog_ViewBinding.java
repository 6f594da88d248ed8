/*
 * Binds RemoveInputMailDialog to its inflated view. The constructor writes four looked-up views
 * straight into the dialog's fields and hooks the remove button to a RemoveClickListener, and
 * unbind nulls those fields and detaches the listener.
 */
package com.email.mailonline.gmomail.userinterface.compose.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RemoveInputMailDialog_ViewBinding implements Unbinder {
  private RemoveInputMailDialog target;

  private View removeButton;

  public RemoveInputMailDialog_ViewBinding(final RemoveInputMailDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts the view, and it throws IllegalStateException if the ID is
    // absent or the view is not of the given class.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.imvLetter = Utils.findRequiredViewAsType(source, R.id.imv_avatar_letter, "field 'imvLetter'", ImageView.class);
    target.tvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvDisplayName'", TextView.class);
    target.tvEmailAdress = Utils.findRequiredViewAsType(source, R.id.tv_email_address, "field 'tvEmailAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_remove, "method 'onClick'");
    removeButton = view;
    view.setOnClickListener(new RemoveClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the dialog's fields can still be
    // cleared afterwards, and a second call throws.
    RemoveInputMailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.imvLetter = null;
    target.tvDisplayName = null;
    target.tvEmailAdress = null;

    removeButton.setOnClickListener(null);
    removeButton = null;
  }
}
