/*
 * Assigns IntroItemFragment's root layout, image and title views from its inflated layout.
 */
package com.email.mailonline.gmomail.userinterface.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class IntroItemFragment_ViewBinding implements Unbinder {
  private IntroItemFragment target;

  public IntroItemFragment_ViewBinding(IntroItemFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.bottomIntro = Utils.findRequiredViewAsType(source, R.id.bottom_intro, "field 'bottomIntro'", ImageView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroItemFragment target = this.target;
    // A repeated unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.bottomIntro = null;
    target.tvIntro = null;
  }
}
