/*
 * Binds a language row's radio button, label and clickable container into the adapter's ViewHolder
 * fields, and clears them again on unbind. The constructor runs from ButterKnife.bind in the
 * ViewHolder constructor, so the holder's bind method can use the fields, and each lookup fails if
 * its id is missing from the item layout.
 */
package com.email.mailonline.gmomail.userinterface.dialog.changelanguage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ChangeLanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeLanguageAdapter.ViewHolder target;

  public ChangeLanguageAdapter$ViewHolder_ViewBinding(ChangeLanguageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cbCountry = Utils.findRequiredViewAsType(source, R.id.cb_country, "field 'cbCountry'", RadioButton.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.llItemChangeLanguage = Utils.findRequiredViewAsType(source, R.id.ll_item_change_language, "field 'llItemChangeLanguage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangeLanguageAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields again, because target is set to null
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCountry = null;
    target.tvCountry = null;
    target.llItemChangeLanguage = null;
  }
}
