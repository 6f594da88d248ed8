/*
 * Binds DialogSearchType's three condition views into its fields and the close button to a click
 * action. On unbind it nulls those fields and clears the button listener.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.main.customview.search.FirstConditionSearchView;
import com.email.mailonline.gmomail.userinterface.main.customview.search.SecondConditionSearchView;
import com.email.mailonline.gmomail.userinterface.main.customview.search.ThirdConditionSearchView;

public class DialogSearchType_ViewBinding implements Unbinder {
  private DialogSearchType target;

  private View viewClose;

  public DialogSearchType_ViewBinding(DialogSearchType target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up the id and casts to the given class, failing with the
    // quoted field name if either step fails.
    target.firstConditionSearchView = Utils.findRequiredViewAsType(source, R.id.first_condition_search_view, "field 'firstConditionSearchView'", FirstConditionSearchView.class);
    target.secondConditionSearchView = Utils.findRequiredViewAsType(source, R.id.second_condition_search_view, "field 'secondConditionSearchView'", SecondConditionSearchView.class);
    target.thirdConditionSearchView = Utils.findRequiredViewAsType(source, R.id.third_condition_search_view, "field 'thirdConditionSearchView'", ThirdConditionSearchView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickView'");
    viewClose = view;
    view.setOnClickListener(new DialogSearchTypeClickAction(this, target));
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the view fields can still be nulled
    // through it and a second unbind throws.
    DialogSearchType target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstConditionSearchView = null;
    target.secondConditionSearchView = null;
    target.thirdConditionSearchView = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
