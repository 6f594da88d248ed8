/*
 * Connects MainNavigationView's package-private view fields to the inflated layout by id, using
 * ButterKnife's Utils, and attaches a click listener to each of the eight clickable views. The
 * constructor does every lookup at once. unbind reverses it: it clears the target's fields,
 * detaches every listener and drops the stored views. The description string passed with each
 * lookup names the field or the onViewClicked handler, and it appears in the exception Utils
 * raises when a required view is missing or of the wrong type.
 */
package com.email.mailonline.gmomail.userinterface.main.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.main.customview.manageaccount.ManageAccountOnNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance binds exactly one target, and unbind may be called only once.
 */
public class MainNavigationView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private MainNavigationView target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared. Most of them have no field on the target at all.
   */
  private View viewBtnLogout;

  private View viewRlAccountInfoContainer;

  private View viewImgSetting;

  private View viewBtnRemoveAds;

  private View viewBtnChangeTheme;

  private View viewBtnSetting;

  private View viewRlMoreFolder;

  private View viewBtnLockApp;

  @UiThread
  public MainNavigationView_ViewBinding(MainNavigationView target, View source) {
    this.target = target;

    // Temporary variable reused for each clickable view between lookup, cast and listener
    // registration.
    View view;
    target.imgBkgHeaderNav = Utils.findRequiredViewAsType(source, R.id.img_header_bg, "field 'imgBkgHeaderNav'", ImageView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
    target.imgProfileLetter = Utils.findRequiredViewAsType(source, R.id.img_profile_letter, "field 'imgProfileLetter'", ImageView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
    target.tvMailAddress = Utils.findRequiredViewAsType(source, R.id.tv_mail_address, "field 'tvMailAddress'", TextView.class);
    target.llFolder = Utils.findRequiredViewAsType(source, R.id.llFolder, "field 'llFolder'", LinearLayout.class);
    target.llFolderMore = Utils.findRequiredViewAsType(source, R.id.llFolderMore, "field 'llFolderMore'", LinearLayout.class);
    target.manageAccountOnNavigationView = Utils.findRequiredViewAsType(source, R.id.list_account_view, "field 'manageAccountOnNavigationView'", ManageAccountOnNavigationView.class);
    target.imgShowHideListAccount = Utils.findRequiredViewAsType(source, R.id.img_show_hide_list_account, "field 'imgShowHideListAccount'", ImageView.class);
    target.flAdsContainer = Utils.findRequiredViewAsType(source, R.id.fl_ads_container, "field 'flAdsContainer'", FrameLayout.class);
    target.rlNavContainer = Utils.findRequiredViewAsType(source, R.id.rl_nav_container, "field 'rlNavContainer'", RelativeLayout.class);
    // btn_logout is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", TextView.class);
    viewBtnLogout = view;
    // Each listener is constructed with both this binding and the target.
    view.setOnClickListener(new LogoutClickListener(this, target));
    target.ivShowMoreFolder = Utils.findRequiredViewAsType(source, R.id.img_show_hide_more_folder, "field 'ivShowMoreFolder'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    // From here on the views are only click targets: they are stored in this binding but never
    // assigned to the target.
    view = Utils.findRequiredView(source, R.id.rl_account_info_container, "method 'onViewClicked'");
    viewRlAccountInfoContainer = view;
    view.setOnClickListener(new AccountInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onViewClicked'");
    viewImgSetting = view;
    view.setOnClickListener(new SettingIconClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_remove_ads, "method 'onViewClicked'");
    viewBtnRemoveAds = view;
    view.setOnClickListener(new NavigationRemoveAdsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_change_theme, "method 'onViewClicked'");
    viewBtnChangeTheme = view;
    view.setOnClickListener(new ChangeThemeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClicked'");
    viewBtnSetting = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_more_folder, "method 'onViewClicked'");
    viewRlMoreFolder = view;
    view.setOnClickListener(new MoreFolderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_lock_app, "method 'onViewClicked'");
    viewBtnLockApp = view;
    view.setOnClickListener(new LockAppClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNavigationView target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the target's references to the layout's views.
    target.imgBkgHeaderNav = null;
    target.imgProfile = null;
    target.imgProfileLetter = null;
    target.tvFullName = null;
    target.tvMailAddress = null;
    target.llFolder = null;
    target.llFolderMore = null;
    target.manageAccountOnNavigationView = null;
    target.imgShowHideListAccount = null;
    target.flAdsContainer = null;
    target.rlNavContainer = null;
    target.btnLogout = null;
    target.ivShowMoreFolder = null;
    target.tvMore = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listener objects that point at the target.
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
    viewRlAccountInfoContainer.setOnClickListener(null);
    viewRlAccountInfoContainer = null;
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewBtnRemoveAds.setOnClickListener(null);
    viewBtnRemoveAds = null;
    viewBtnChangeTheme.setOnClickListener(null);
    viewBtnChangeTheme = null;
    viewBtnSetting.setOnClickListener(null);
    viewBtnSetting = null;
    viewRlMoreFolder.setOnClickListener(null);
    viewRlMoreFolder = null;
    viewBtnLockApp.setOnClickListener(null);
    viewBtnLockApp = null;
  }
}
