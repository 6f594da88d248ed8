/*
 * Settings screen. After the layout is bound, setupViews fills the title, the current language
 * name, the compress-file switch and the version label, and underlines the two link texts. Each
 * clickable row is wired by the binder to onViewClicked, which branches on the view id. A branch
 * may flip and save the compress flag, log an event, open a dialog or another activity, or call an
 * AppUtils helper. An ad is loaded into the bottom container after setup.
 */
package com.email.mailonline.gmomail.userinterface.setting;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.AdHelper;
import app.util.AppLogger;
import app.util.AppUtils;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.LanguageHelper;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;
import com.email.mailonline.gmomail.userinterface.main.customview.setting.ItemSettingLockApp;
import com.email.mailonline.gmomail.userinterface.setting.notificationsetting.NotificationActivity;

public class SettingActivity extends BaseActivity {

  // VIEWS
  TextView tvTitle;
  TextView tvLanguage;
  /**
   * Bound to the ll_scale_iamge row; its checked state mirrors AppUtils.isCompressFile.
   */
  ItemSettingLockApp itemSettingLockApp;
  TextView tvAppVersion;
  TextView tvPrivacy;
  TextView tvHomepage;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    // The view fields are null until this bind, so setupViews must run after it.
    ButterKnife.bind(this);
    setupViews();
    AdHelper.showAd(this, (ViewGroup) findViewById(R.id.fl_ads_container));
  }

  private void setupViews() {
    tvTitle.setText(R.string.title_settings);

    // Bind the language
    tvLanguage.setText(LanguageHelper.getCurrentLanguageName());

    // Bind if scale image file is on
    itemSettingLockApp.setChecked(AppUtils.isCompressFile());

    // Bind the app version
    tvAppVersion.setText(getResources().getString(R.string.version) + " 2.5.1");

    // OR-ing in the flag adds underlining and keeps any paint flags already set.
    tvPrivacy.setPaintFlags(tvPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    tvHomepage.setPaintFlags(tvHomepage.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
  }

  /**
   * Public because the binder's click listeners call it; ids that match no case are ignored.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        onBackPressed();
        break;
      case R.id.ll_scale_iamge:
        // Toggle the control
        itemSettingLockApp.setChecked(!itemSettingLockApp.isChecked());
        // The new state is read back from the view after the toggle, so the stored flag matches
        // what is shown.
        AppUtils.setCompressFile(itemSettingLockApp.isChecked());

        break;
      case R.id.item_share:
        AppUtils.shareApp(this);
        break;
      case R.id.item_rate:
        // The event is logged before the rating dialog opens.
        logEvent("SETTING_RATE_APP");
        rateApp();
        break;
      case R.id.item_change_language:
        logEvent("SETTING_CHANGE_LANGUAGE");
        LanguageHelper.showLanguageDialog(getSupportFragmentManager());
        break;
      case R.id.item_change_signature:
        openActivity(ChangeSignatureActivity.class);
        break;
      case R.id.item_feedback:
        AppUtils.sendFeedback(this);
        break;
      case R.id.tv_privacy:
        AppUtils.openPrivacyPolicy(this);
        break;
      case R.id.tv_homepage:
        AppUtils.openWebsite(this);
        break;
      case R.id.item_notify_new_mail:
        openActivity(NotificationActivity.class);
        break;
    }
  }

  /**
   * Logs the call, then shows the rating dialog through the support fragment manager.
   */
  public void rateApp() {
    AppLogger.debugObjects(new Object[]{"SettingActivity", "rateApp: "});
    AppUtils.showRatingDialog(getSupportFragmentManager());
  }
}
