/*
 * Binds ItemSignature's email text view and signature edit text from the given root view, throwing
 * if either required view is missing or has another type. unbind clears both fields and throws if
 * it is called a second time.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ItemSignature_ViewBinding implements Unbinder {
  private ItemSignature target;

  public ItemSignature_ViewBinding(ItemSignature target, View source) {
    this.target = target;

    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.edt_edit_signature, "field 'etSignature'", EditText.class);
  }

  @Override
  public void unbind() {
    ItemSignature target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;
    target.etSignature = null;
  }
}
