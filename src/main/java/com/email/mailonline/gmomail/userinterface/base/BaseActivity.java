/*
 * Base for the app's screens. It hides the soft keyboard when a touch lands outside a focused text
 * field, and it registers a connectivity receiver only while the activity is resumed. On each
 * resume it also clears the badge and notifications and may show the lock screen. Connectivity
 * changes feed onNetworkChanged: on a fresh connection it checks the mail service and, if that is
 * not connected, signs in the current account and reports the outcome to an optional AuthCallback,
 * then calls the onSignedIn or onSignedOut hook. Purchases go through a BillingManager whose
 * callbacks land here, and shared helpers cover analytics, progress dialogs, launcher shortcuts
 * and fragment transactions.
 */
package com.email.mailonline.gmomail.userinterface.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.util.AppUtils;
import app.util.DialogFactory;
import app.util.EmailHelper;
import app.util.Logger;
import app.util.NetworkChangeReceiver;
import app.util.NetworkUtils;
import app.util.ToastUtils;
import app.util.UiUtils;
import mail.imap.sync.JavaMailService;
import app.extra.common.lib.util.context.ActivityHelper;

import com.crashlytics.android.Crashlytics;
import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.BillingManager;
import com.email.mailonline.gmomail.common.LanguageHelper;
import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.userinterface.compose.ComposeMailActivity;
import com.email.mailonline.gmomail.userinterface.compose.ComposeWithCameraActivity;
import com.email.mailonline.gmomail.userinterface.compose.ComposoOtherCaseActivity;
import com.email.mailonline.gmomail.userinterface.lock.unlock.UnlockAppActivity;
import com.email.mailonline.gmomail.userinterface.signin.GetStartedActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public abstract class BaseActivity extends AppCompatActivity implements BillingManager.PurchaseListener, NetworkChangeReceiver.NetworkListener {

  /**
   * When true, a tap outside the focused EditText closes the keyboard.
   */
  private boolean hideKeyboardOnOutsideTouch = true;
  private ProgressDialog progressDialog;
  private FirebaseAnalytics analytics;
  private BillingManager billingHelper;
  /**
   * Holds the connectivity state from the previous onNetworkChanged call, not a real sign-in
   * result; it stops the reconnect check from running again while already connected.
   */
  private boolean signedIn = false;
  private NetworkChangeReceiver connectivityReceiver;
  private IntentFilter connectivityFilter;
  private AuthCallback authCallback;

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    try {
      // Focus is read before dispatch so the check only applies when an EditText was focused as
      // the touch arrived.
      View v = getCurrentFocus();
      boolean ret = super.dispatchTouchEvent(event);
      if (v instanceof EditText && hideKeyboardOnOutsideTouch) {
        View w = getCurrentFocus();
        int scrcoords[] = new int[2];
        w.getLocationOnScreen(scrcoords);
        // Converts the screen coordinate into the focused view's parent space so it can be
        // compared with getLeft and getRight; e.g. a view at screen x 100 with left 20, touched at
        // raw x 50, gives 50 + 20 - 100 = -30, which is left of 20 and so outside.
        float x = event.getRawX() + w.getLeft() - scrcoords[0];
        float y = event.getRawY() + w.getTop() - scrcoords[1];
        // Only the finger lift counts, so a drag that starts in the field and ends outside also
        // hides the keyboard.
        if (event.getAction() == MotionEvent.ACTION_UP && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
          try {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
          } catch (Exception ignore) {

          }
        }

      }
      return ret;
    } catch (Exception ex) {
      return false;
    }
  }

  @Override
  public void onBillingError() {
    Logger.debug("TestBillingActivity", "onBillingClientSetupFinished : ");

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    analytics = FirebaseAnalytics.getInstance(this);
    // The activity is both the context and the purchase listener, so purchase results arrive in
    // onPurchasesReceived and onConsumed below.
    billingHelper = new BillingManager(this, this);

    connectivityFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    // Seeded with the current availability so the first broadcast after registration is compared
    // against a real old state.
    connectivityReceiver = new NetworkChangeReceiver(NetworkUtils.isNetworkAvailable()); //建立新的BroadcastReceiver來檢查網路變化
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    Logger.error(new Object[]{"BaseActivity", "onLowMemory: "});
    Crashlytics.logException(new Throwable("onLowMemory"));
    // Closes this activity and those below it in the task that share its affinity.
    finishAffinity();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The listener is set and cleared through static calls, so clearing it here leaves callbacks
    // to whichever activity resumes next.
    NetworkChangeReceiver.clearListener();
    // Must stay paired with registerReceiver in onResume, because unregistering a receiver that is
    // not registered throws IllegalArgumentException.
    unregisterReceiver(this.connectivityReceiver); //結束時停止runtime監聽網路變化
  }

  @Override
  protected void onResume() {
    super.onResume();
    long start = System.currentTimeMillis();

    AccountManager2.validateGoogleTokenIfNecessary();
    // Sets the launcher badge count to zero and then removes every notification this app has
    // posted.
    ShortcutBadger.applyCount(this, 0);
    try {
      ((NotificationManager) this.getSystemService(this.NOTIFICATION_SERVICE)).cancelAll();
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
    Logger.verbose("BaseActivity", "onResume: time", System.currentTimeMillis() - start);

    // Runs on every resume, so the lock screen is requested each time AppUtils reports it is
    // needed, not only on first launch.
    showUnlockScreenIfNeeded();

    registerReceiver(this.connectivityReceiver, this.connectivityFilter); //開始時註冊監聽網路訊號
    NetworkChangeReceiver.setListener(this);

  }

  public void removeAds() {
    // Product code handed to the billing flow; a successful purchase comes back through
    // onPurchasesReceived.
    purchaseItem("id_remove_ads");
  }

  public void goToGetStarted() {
    openActivity(GetStartedActivity.class);
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    // Unlike BaseFragment.goToGetStarted, only this activity is finished, not the rest of the
    // task.
    finish();
  }

  @Override
  public void startActivity(Intent intent) {
    super.startActivity(intent);
  }

  public void dismissProgressDialog() {
    if (this.progressDialog != null && this.progressDialog.isShowing()) {
      // cancel rather than dismiss also fires any cancel listener set on the dialog.
      this.progressDialog.cancel();
    }

  }

  /**
   * TargetApi only silences lint; ShortcutManager exists from API 25, so callers must check the
   * SDK level before calling.
   */
  @TargetApi(25)
  public void updateShortcuts() {
    String currentEmail = AccountManager2.getCurrentAccountEmail();
    // No account means nothing to build, and the check also keeps substring below from failing on
    // an empty string.
    if (TextUtils.isEmpty(currentEmail)) {
      return;
    }
    // E.g. an address starting with "m" gives "M", which is drawn into the second shortcut's icon.
    String firstLetter = currentEmail.substring(0, 1).toUpperCase();

    ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
    List<ShortcutInfo> shortcuts = new ArrayList<>();
    Intent composeMailIntent = new Intent(this, ComposeMailActivity.class);
    composeMailIntent.setAction(Intent.ACTION_VIEW);
    Intent sendToMyselfIntent = new Intent(this, ComposoOtherCaseActivity.class);
    sendToMyselfIntent.setAction(Intent.ACTION_VIEW);
    Intent composeMailWithCameraIntent = new Intent(this, ComposeWithCameraActivity.class);
    composeMailWithCameraIntent.setAction(Intent.ACTION_VIEW);

    // The shortcut ids stay fixed, so calling this again updates the same three shortcuts in
    // place; rank orders them 1 to 3.
    shortcuts.add(
        new ShortcutInfo.Builder(this, "composeMail")
            .setShortLabel(getString(R.string.short_cut_compose_mail))
            .setLongLabel(getString(R.string.short_cut_compose_mail))
            .setIcon(Icon.createWithResource(this, R.drawable.ic_nav_sent))
            .setIntent(composeMailIntent)
            .setRank(1)
            .build()
    );

    //create user icon
    Bitmap image = UiUtils.createLetterBitmap(this, firstLetter, Gravity.CENTER);
    shortcuts.add(
        new ShortcutInfo.Builder(this, "composeMyself")
            .setShortLabel(getString(R.string.short_cut_compose_myself))
            .setLongLabel(getString(R.string.short_cut_compose_myself))
            .setIcon(Icon.createWithBitmap(image))
            .setIntent(sendToMyselfIntent)
            .setRank(2)
            .build()
    );
    shortcuts.add(
        new ShortcutInfo.Builder(this, "composeMailWithCamera")
            .setShortLabel(getString(R.string.short_cut_compose_mail_with_camera))
            .setLongLabel(getString(R.string.short_cut_compose_mail_with_camera))
            .setIcon(Icon.createWithResource(this, R.drawable.ic_iccircletakeapicture))
            .setIntent(composeMailWithCameraIntent)
            .setRank(3)
            .build()
    );
    // Replaces the whole set of dynamic shortcuts with these three.
    shortcutManager.setDynamicShortcuts(shortcuts);
  }

  public void showProgressDialog() {
    // Closes any earlier dialog first so the field never drops its reference to one still on
    // screen.
    dismissProgressDialog();
    progressDialog = DialogFactory.createProgressDialog(this);
  }

  public void openUnlockScreen() {
    Intent intent = new Intent(this, UnlockAppActivity.class);
    // The outcome comes back through onActivityResult with request code 129.
    startActivityForResult(intent, 129);
    AppUtils.disableActivityAnimation(this);
  }

  public void showUnlockScreenIfNeeded() {
    if (AppUtils.isUnlockScreenNeeded()) {
      // Marks the app as locked before the unlock screen opens.
      MyApplication.setUnlocked(this, false);
      Logger.debug("BaseActivity", "showUnlockScreenIfNeeded:", getLocalClassName());
      openUnlockScreen();
    }
  }

  private void purchaseItem(String code) {
    // Without a network the purchase flow is not started and only a toast is shown.
    if (!NetworkUtils.isNetworkAvailable()) {
      ToastUtils.showToast(R.string.m_check_internet_connect);
      return;
    }
    billingHelper.launchPurchaseFlow(code);
  }

  public void openActivity(Class<? extends Activity> destinationActivity) {
    Intent intent = new Intent(this, destinationActivity);
    startActivity(intent);
  }

  public void logEvent(String eventName) {
    analytics.logEvent(eventName, new Bundle());
  }

  public void logFirebaseEvent(String eventName, Bundle params) {
    analytics.logEvent(eventName, params);
  }

  @Override
  public void onConsumed(String purchaseToken, int resultCode) {
    Logger.debug("TestBillingActivity", "onConsumeFinished : ");
  }

  @Override
  public void onPurchasesReceived(List<com.android.billingclient.api.Purchase> purchases) {
    Logger.debug("TestBillingActivity", "onPurchasesUpdated : ");
    // An empty list only logs; a non-empty one marks the app purchased and consumes every purchase
    // in it.
    if (purchases.size() > 0) {
      // The thank-you toast and analytics event fire only the first time the purchase flag is set.
      if (!AppUtils.isAppPurchased()) {
        AppUtils.setAppPurchased(true);
        ToastUtils.showToast(R.string.thank_you);
        logEvent("buy_remove_ads");
      }
      for (com.android.billingclient.api.Purchase purchase : purchases) {
        // Consuming each token makes the same product purchasable again.
        billingHelper.consume(purchase.getPurchaseToken());
      }
      Logger.debug("SettingsActivity", "onPurchasesUpdated : OK");
    } else {
      Logger.debug("SettingsActivity", "onPurchasesUpdated : no item");
    }
  }

  @Override
  public void onNetworkChanged(boolean isNewConnectedState, boolean isOldConnectedState) {
    // Runs the reconnect check only on a switch from offline to online; e.g. old false and new
    // true with signedIn false passes, while a repeated true, true event does not.
    if (isNewConnectedState && !signedIn) {
      if (isNewConnectedState != isOldConnectedState) {//新網路狀態與舊網路狀態不同時
        // The mail connection check runs on the IO scheduler and its result is handled on the main
        // thread, as are the nested sign-in results.
        JavaMailService.getInstance().isConnected()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(isConnected -> {
              if (isConnected) {
                // Already connected, so only the handler is registered and no sign-in is
                // attempted.
                EmailHelper.registerHandler();
              } else {
                if (authCallback != null) authCallback.onOffline();
                // The mail service is not connected, so callbacks first get onOffline and then the
                // current account is signed in again.
                AccountManager2.signInWithCurrentAccount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((account) -> {
                      // A non-null account registers subscribers before onAccountReady; a null
                      // account or a sign-in error both end in onAccountMissing.
                      if (account != null) {
                        EmailHelper.registerSubscribers();
                        if (authCallback != null) authCallback.onAccountReady();
                      } else {
                        if (authCallback != null) authCallback.onAccountMissing();
                      }

                    }, e -> {
                      if (authCallback != null) authCallback.onAccountMissing();
                    });
              }
            }, e -> {
              // Errors from the connection check are only logged, so no callback fires in that
              // case.
              Crashlytics.logException(e);
            });
      }
    }

    // The hooks run on every event, not only on changes, so a subclass may see onSignedIn twice in
    // a row.
    if (isNewConnectedState) {
      onSignedIn();
    } else {
      onSignedOut();
    }
    // Saved last, after the checks above have read the previous value.
    signedIn = isNewConnectedState;
  }

  /**
   * Empty hook for subclasses, called from onNetworkChanged whenever the new state is connected.
   */
  protected void onSignedIn() {

  }

  /**
   * Empty hook for subclasses, called from onNetworkChanged whenever the new state is
   * disconnected.
   */
  protected void onSignedOut() {

  }

  /**
   * Adds the fragment without a back stack entry; commit throws if the activity state has already
   * been saved.
   */
  public void addFragment(int contentId, Fragment fragment) {
    FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
    fm.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
    fm.add(contentId, fragment);
    fm.commit();
  }

  /**
   * commitAllowingStateLoss avoids the exception after state is saved, but the change may be lost
   * if the activity is recreated; back pops it.
   */
  public void replaceFragment(int contentId, Fragment fragment) {
    FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
    fm.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
    fm.addToBackStack("");
    fm.replace(contentId, fragment);
    fm.commitAllowingStateLoss();
  }

  /**
   * Swaps the fragment with no animation and no back stack entry, so back does not return to the
   * previous fragment.
   */
  public void replaceFragmentNoBackStack(int contentId, Fragment fragment) {
    FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
    fm.replace(contentId, fragment);
    fm.commit();
  }

  /**
   * Same as replaceFragment but with no animation and a plain commit.
   */
  public void replaceFragmentNoAnim(int contentId, Fragment fragment) {
    FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
    fm.addToBackStack("");
    fm.replace(contentId, fragment);
    fm.commit();
  }

  /**
   * Slides the new fragment in from the right while the old one fades out; back pops it.
   */
  public void replaceFragmentSlideIn(int contentId, Fragment fragment) {
    FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
    fm.setCustomAnimations(R.anim.fragment_slide_in_right, android.R.anim.fade_out);
    fm.addToBackStack("");
    fm.replace(contentId, fragment);
    fm.commit();
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    long start = System.currentTimeMillis();
    // The locale is applied to the context before the activity is attached, so resources resolve
    // in the chosen language.
    super.attachBaseContext(LanguageHelper.applyLocale(newBase));
    ActivityHelper.init(this);
    Logger.verbose("BaseActivity", "attachBaseContext: time", System.currentTimeMillis() - start);
  }

  /**
   * Receives the outcome of the reconnect path in onNetworkChanged: onOffline when the mail
   * service is not connected, then onAccountReady or onAccountMissing once sign-in finishes.
   */
  public interface AuthCallback {

    void onOffline();

    void onAccountReady();

    void onAccountMissing();

  }

}
