/*
 * Wires SettingActivity to its layout. The constructor looks up each required view, stores six of
 * them in the activity's fields, and gives ten clickable views a debouncing listener that forwards
 * to onViewClicked. This binder keeps its own references to those ten views so unbind can detach
 * their listeners. unbind clears both the activity's fields and these references, and it may run
 * only once.
 */
package com.email.mailonline.gmomail.userinterface.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.main.customview.setting.ItemSettingLockApp;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * This field and the other View fields hold clickable views only so that unbind can remove their
   * listeners.
   */
  private View viewScaleImage;

  private View viewPrivacy;

  private View viewHomepage;

  private View viewFeedback;

  private View viewBack;

  private View viewShare;

  private View viewRate;

  private View viewChangeLanguage;

  private View viewChangeSignature;

  private View viewNotifyNewMail;

  /**
   * Each required lookup throws if its id is missing from the layout, so the layout must contain
   * all ten clickable ids and every bound field's id.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view in turn.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_fragment_title, "field 'tvTitle'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    // A single lookup serves both the field and the click listener; the description string is used
    // only in the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_scale_iamge, "field 'itemSettingLockApp' and method 'onViewClicked'");
    target.itemSettingLockApp = Utils.castView(view, R.id.ll_scale_iamge, "field 'itemSettingLockApp'", ItemSettingLockApp.class);
    viewScaleImage = view;
    // The debouncing listener drops a second click that arrives before the first has been reset,
    // so a double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is passed on, and onViewClicked switches on its id to pick the
        // branch.
        target.onViewClicked(v);
      }
    });
    // Field only; the version label has no click handler.
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homepage, "field 'tvHomepage' and method 'onViewClicked'");
    target.tvHomepage = Utils.castView(view, R.id.tv_homepage, "field 'tvHomepage'", TextView.class);
    viewHomepage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Click only; the activity has no field for the feedback row, so the view is kept here alone.
    view = Utils.findRequiredView(source, R.id.item_feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // onViewClicked maps btn_back to onBackPressed.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rate, "method 'onViewClicked'");
    viewRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_change_language, "method 'onViewClicked'");
    viewChangeLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_change_signature, "method 'onViewClicked'");
    viewChangeSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_notify_new_mail, "method 'onViewClicked'");
    viewNotifyNewMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so the activity no longer holds the views after
    // unbind.
    target.tvTitle = null;
    target.tvLanguage = null;
    target.itemSettingLockApp = null;
    target.tvAppVersion = null;
    target.tvPrivacy = null;
    target.tvHomepage = null;

    // Each listener captures target, so removing it means a later click cannot reach the activity,
    // and the reference is then dropped.
    viewScaleImage.setOnClickListener(null);
    viewScaleImage = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewHomepage.setOnClickListener(null);
    viewHomepage = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewRate.setOnClickListener(null);
    viewRate = null;
    viewChangeLanguage.setOnClickListener(null);
    viewChangeLanguage = null;
    viewChangeSignature.setOnClickListener(null);
    viewChangeSignature = null;
    viewNotifyNewMail.setOnClickListener(null);
    viewNotifyNewMail = null;
  }
}
