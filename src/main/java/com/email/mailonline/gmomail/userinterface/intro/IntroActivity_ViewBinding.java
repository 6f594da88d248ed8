/*
 * Fills IntroActivity's view fields from the inflated layout and attaches click listeners to the
 * next and skip views. unbind reverses this and may run only once.
 */
package com.email.mailonline.gmomail.userinterface.intro;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.intro.customview.IndicatorIntroView;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  private View nextView;

  private View skipView;

  public IntroActivity_ViewBinding(IntroActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout; the
    // quoted text names the field in that error.
    target.viewPagerIntro = Utils.findRequiredViewAsType(source, R.id.view_pager_intro, "field 'viewPagerIntro'", ViewPager.class);
    target.indicatorIntro = Utils.findRequiredViewAsType(source, R.id.indicator_intro, "field 'indicatorIntro'", IndicatorIntroView.class);
    view = Utils.findRequiredView(source, R.id.view_next_intro, "field 'tvNextIntro' and method 'onViewClicked'");
    // The view found by view_next_intro is cast to TextView, so the layout must declare it as one.
    target.tvNextIntro = Utils.castView(view, R.id.view_next_intro, "field 'tvNextIntro'", TextView.class);
    // The views are kept here so unbind can detach their listeners after the activity's fields are
    // nulled.
    nextView = view;
    view.setOnClickListener(new NextIntroClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_skip_intro, "field 'tvSkipIntro' and method 'onViewClicked'");
    target.tvSkipIntro = Utils.castView(view, R.id.tv_skip_intro, "field 'tvSkipIntro'", TextView.class);
    skipView = view;
    view.setOnClickListener(new SkipIntroClickListener(this, target));
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerIntro = null;
    target.indicatorIntro = null;
    target.tvNextIntro = null;
    target.tvSkipIntro = null;

    nextView.setOnClickListener(null);
    nextView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
