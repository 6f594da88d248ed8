/*
 * Assigns IndicatorIntroView's five dot fields from its layout and nulls them again on unbind.
 */
package com.email.mailonline.gmomail.userinterface.intro.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class IndicatorIntroView_ViewBinding implements Unbinder {
  private IndicatorIntroView target;

  public IndicatorIntroView_ViewBinding(IndicatorIntroView target, View source) {
    this.target = target;

    // Each id must exist in the indicator layout, or findRequiredView throws.
    target.item1 = Utils.findRequiredView(source, R.id.item_1, "field 'item1'");
    target.item2 = Utils.findRequiredView(source, R.id.item_2, "field 'item2'");
    target.item3 = Utils.findRequiredView(source, R.id.item_3, "field 'item3'");
    target.item4 = Utils.findRequiredView(source, R.id.item_4, "field 'item4'");
    target.item5 = Utils.findRequiredView(source, R.id.item_5, "field 'item5'");
  }

  @Override
  public void unbind() {
    IndicatorIntroView target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are nulled; the items list built from them in setupItems still holds the
    // dots.
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
    target.item5 = null;
  }
}
