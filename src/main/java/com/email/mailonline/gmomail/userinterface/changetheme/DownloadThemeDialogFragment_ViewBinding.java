/*
 * Binds DownloadThemeDialogFragment to its layout. The refresh view and ads container are looked
 * up with a type check. The cancel and hide labels also each get their own debounced listener, and
 * both listeners forward to onViewClicked. Each required lookup throws if the id is missing or the
 * view has the wrong type. unbind nulls the fragment's fields and detaches both listeners; since
 * this class implements Unbinder directly, there is no base binding to call.
 */
package com.email.mailonline.gmomail.userinterface.changetheme;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.customview.HorizontalRefreshLayout;

public class DownloadThemeDialogFragment_ViewBinding implements Unbinder {
  private DownloadThemeDialogFragment target;

  private View cancelView;

  private View hideView;

  public DownloadThemeDialogFragment_ViewBinding(final DownloadThemeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.horizontalRefreshView = Utils.findRequiredViewAsType(source, R.id.horizontal_refresh_view, "field 'horizontalRefreshView'", HorizontalRefreshLayout.class);
    target.flAdsContainer = Utils.findRequiredViewAsType(source, R.id.fl_ads_container, "field 'flAdsContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The raw view is kept here so unbind can still remove its listener after the fragment's field
    // is nulled.
    cancelView = view;
    view.setOnClickListener(new DownloadCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_hide, "field 'tvHide' and method 'onViewClicked'");
    target.tvHide = Utils.castView(view, R.id.tv_hide, "field 'tvHide'", TextView.class);
    hideView = view;
    view.setOnClickListener(new DownloadHideClickListener(this, target));
  }

  @Override
  public void unbind() {
    DownloadThemeDialogFragment target = this.target;
    // Target is set to null just below, so calling unbind a second time fails here instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horizontalRefreshView = null;
    target.flAdsContainer = null;
    target.tvCancel = null;
    target.tvHide = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    hideView.setOnClickListener(null);
    hideView = null;
  }
}
