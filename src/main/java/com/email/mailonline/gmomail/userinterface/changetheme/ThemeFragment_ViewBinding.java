/*
 * Base binding for theme fragments. It finds the title, save and recycler views in the source
 * layout, wires a debounced save listener that calls onClickSave, and clears all of it on unbind.
 * DefaultThemeFragment_ViewBinding runs this constructor first and calls this unbind last.
 */
package com.email.mailonline.gmomail.userinterface.changetheme;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ThemeFragment_ViewBinding implements Unbinder {
  private ThemeFragment target;

  private View saveView;

  public ThemeFragment_ViewBinding(final ThemeFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClickSave'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new ThemeSaveClickListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ThemeFragment target = this.target;
    // This target is this class's own private field, separate from the subclass's, so the check
    // still works when the subclass's unbind delegates here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSave = null;
    target.recyclerView = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
