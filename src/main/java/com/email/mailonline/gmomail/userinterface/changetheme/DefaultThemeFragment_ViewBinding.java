/*
 * Extends the base theme binding. The superclass constructor binds the shared title, save and list
 * views first. This class then finds the required more-theme view, stores it in the fragment and
 * attaches a debounced listener that calls onClickMoreTheme. unbind reverses these steps and then
 * delegates to the base.
 */
package com.email.mailonline.gmomail.userinterface.changetheme;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class DefaultThemeFragment_ViewBinding extends ThemeFragment_ViewBinding {
  private DefaultThemeFragment target;

  private View moreThemeView;

  public DefaultThemeFragment_ViewBinding(final DefaultThemeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names both the field and the method the view
    // serves.
    view = Utils.findRequiredView(source, R.id.tv_more_theme, "field 'tvMoreTheme' and method 'onClickMoreTheme'");
    target.tvMoreTheme = Utils.castView(view, R.id.tv_more_theme, "field 'tvMoreTheme'", TextView.class);
    moreThemeView = view;
    view.setOnClickListener(new DefaultThemeClickListener(this, target));
  }

  @Override
  public void unbind() {
    DefaultThemeFragment target = this.target;
    // Because target is cleared just below, a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoreTheme = null;

    moreThemeView.setOnClickListener(null);
    moreThemeView = null;

    super.unbind();
  }
}
