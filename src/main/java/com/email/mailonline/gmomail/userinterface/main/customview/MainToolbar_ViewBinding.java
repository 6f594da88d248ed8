/*
 * Binds MainToolbar's view fields by id, using ButterKnife's Utils, and attaches click listeners
 * to the back, search, remove-ads and filter views. The constructor performs every lookup. unbind
 * clears the fields, detaches the four listeners and drops the stored views. A missing or wrongly
 * typed view makes Utils throw, naming the field or the onViewClicked method from the description
 * strings.
 */
package com.email.mailonline.gmomail.userinterface.main.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class MainToolbar_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind is rejected.
   */
  private MainToolbar target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View viewBtnBack;

  private View viewBtnSearch;

  private View viewBtnRemoveAds;

  private View viewLlFilter;

  @UiThread
  public MainToolbar_ViewBinding(MainToolbar target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    view.setOnClickListener(new ToolbarBackClickListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    viewBtnSearch = view;
    view.setOnClickListener(new ToolbarSearchClickListener(this, target));
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_container, "field 'toolBar'", Toolbar.class);
    // The filter display is bound from id item_filer into itemFilter, a different id from the
    // clickable ll_filter.
    target.itemFilter = Utils.findRequiredViewAsType(source, R.id.item_filer, "field 'itemFilter'", ItemFilter.class);
    view = Utils.findRequiredView(source, R.id.btn_remove_ads, "field 'removeAds' and method 'onViewClicked'");
    target.removeAds = Utils.castView(view, R.id.btn_remove_ads, "field 'removeAds'", ImageView.class);
    viewBtnRemoveAds = view;
    view.setOnClickListener(new ToolbarRemoveAdsClickListener(this, target));
    // ll_filter is only a click target and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onViewClicked'");
    viewLlFilter = view;
    view.setOnClickListener(new FilterClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainToolbar target = this.target;
    // Guards against calling unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnSearch = null;
    target.toolBar = null;
    target.itemFilter = null;
    target.removeAds = null;

    // Listeners are detached before the view references are released.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewBtnRemoveAds.setOnClickListener(null);
    viewBtnRemoveAds = null;
    viewLlFilter.setOnClickListener(null);
    viewLlFilter = null;
  }
}
