/*
 * Hosts the mail screen: a drawer with accounts and folders, a toolbar with search and filter, and
 * one mail list fragment that is swapped when the folder, account or filter changes. State shared
 * with the fragments lives in MainViewModel: the folder name, the title, the page (folder type)
 * and the filter type. The toolbar follows the title and subtitle LiveData. After the first
 * SyncMailFragment in onCreate, the list fragment is replaced only through switchMailFolder, which
 * both the filter listener and selectAccount reach. Background work is held in a
 * CompositeDisposable that onDestroy clears.
 */
package com.email.mailonline.gmomail.userinterface.main;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.util.AdHelper;
import app.util.AppUtils;
import app.util.DialogFactory;
import app.util.Logger;
import app.core.shared.lib.util.PermissionUtils;
import app.util.ToastUtils;
import app.core.shared.lib.util.ads.AppOpenAdManager;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.FilterType;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.entity.EmailFolder;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.services.EmailJobService;
import com.email.mailonline.gmomail.services.newmailnoti.AlarmScheduler;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;
import com.email.mailonline.gmomail.userinterface.compose.ComposeMailActivity;
import com.email.mailonline.gmomail.userinterface.main.customview.MainActionModeCallback;
import com.email.mailonline.gmomail.userinterface.main.customview.MainNavigationView;
import com.email.mailonline.gmomail.userinterface.main.customview.MainToolbar;
import com.email.mailonline.gmomail.userinterface.main.dialog.ExitAppDialogFragment;
import com.email.mailonline.gmomail.userinterface.main.dialog.FilterSelectorDialogFragment;
import com.email.mailonline.gmomail.userinterface.main.fragments.DraftComposeMailFragment;
import com.email.mailonline.gmomail.userinterface.main.fragments.GroupedMailFragment;
import com.email.mailonline.gmomail.userinterface.main.fragments.NoSyncMailFragment;
import com.email.mailonline.gmomail.userinterface.main.fragments.PlainMailFragment;
import com.email.mailonline.gmomail.userinterface.main.fragments.PlainMailFragmentThree;
import com.email.mailonline.gmomail.userinterface.main.fragments.PlainMailFragmentTwo;
import com.email.mailonline.gmomail.userinterface.main.fragments.SyncMailFragment;
import com.email.mailonline.gmomail.userinterface.main.viewmodel.MainViewModel;
import com.email.mailonline.gmomail.userinterface.signin.AddAccountActivity;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import mail.imap.sync.JavaMailService;

public class MainActivity extends BaseActivity implements MainToolbar.ToolbarListener {

  /**
   * Set by showEmailActionMode and cleared by finishActionMode; null means no contextual bar is
   * open, and only then can a new one start.
   */
  public android.support.v7.view.ActionMode actionMode;
  /**
   * The folder shown now. reloadFolder rebuilds the list from it, and selectAccount edits its
   * apiName in place before reloading.
   */
  private EmailFolder currentFolder;
  public MainViewModel viewModel;

  MainToolbar toolBar;
  DrawerLayout drawerLayout;
  MainNavigationView navigationView;
  FrameLayout flAdsContainerBottom;
  /**
   * Built in initToolbar and handed to each filter dialog that onFilterClicked opens.
   */
  private FilterSelectorDialogFragment.FilterListener filterListener;
  /**
   * Holds account loading and the delayed ad work so onDestroy can dispose them.
   */
  private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    ButterKnife.bind(this);

    // After a restart for a theme change, the activity comes back with the drawer open.
    if (getIntent().getBooleanExtra("EXTRA_KEY_RESTART_ACTIVITY_AFTER_CHANGING_THEME",
        false)) {
      drawerLayout.openDrawer(Gravity.START);
    }
    Logger.debugObjects("MainActivity", "onCreate: ");
    viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
    // Only on a fresh start: after recreation the fragment manager restores the fragment already
    // in the container, and adding another would stack two lists.
    if (savedInstanceState == null) {
      replaceFragmentNoBackStack(R.id.fl_fragment_container, new SyncMailFragment());
    }

    setupDrawer();
    initToolbar();
    initFolder();
    observeViewModel();
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
      updateShortcuts();
    }
    AlarmScheduler.scheduleRepeatingAlarm(this);
    EmailJobService.scheduleEmailJob();

    if (PermissionUtils.needsPermissions(this, true)) {
      PermissionUtils.requestPermissions(this, new MainDialogCallback(this));
    }
    if (AppUtils.getVersionCode() > 19L) {
      DialogFactory.showUpdateDialog(this, AppUtils.getVersionApp(), new UpdateClickListener(this));
    }
    AppOpenAdManager.getInstance().loadAd(this);
    initNativeAd();
    // When opened from a notification, the current account is selected again, so the filter resets
    // to ALL and its folder reloads.
    if (getIntent() != null && getIntent().hasExtra("EXTRA_START_FROM_NOTIFICATION")) {
      selectAccount(AccountManager2.getCurrentAccount());
    }

  }

  /**
   * Wires the drawer toggle to the toolbar; syncState after the listeners are added makes the icon
   * match the drawer's current state.
   */
  private void setupDrawer() {
    setSupportActionBar(toolBar.getToolBar());
    ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
        toolBar.getToolBar(), R.string.open_drawer, R.string.close_drawer);
    drawerLayout.addDrawerListener(drawerToggle);
    drawerLayout.addDrawerListener(new MainDrawerListener(this));
    drawerToggle.syncState();
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icmenuleft);
  }

  private void initFolder() {
    // This must run after the view model is obtained. It needs a current account, since its inbox
    // name becomes the folder name.
    viewModel.folderName.setValue(AccountManager2.getCurrentAccount().getFolderNameInbox());
    // Type 1 matches the SyncMailFragment added in onCreate, so a reload from this folder rebuilds
    // the same kind of list.
    currentFolder = new EmailFolder(viewModel.title.getValue(), "", viewModel.folderName.getValue(), null, null, 1);
  }

  private void initToolbar() {
    // A chosen filter closes any open action mode and rebuilds the list fragment for the current
    // folder.
    filterListener = (filterType) -> {
      logEvent("FILTER_" + String.valueOf(filterType));
      viewModel.filterType = filterType;
      toolBar.setFilterType(viewModel.filterType);
      finishActionMode();
      reloadFolder();
    };
    toolBar.setToolBarListener(this);
  }

  private void initNativeAd() {
    Logger.debugObjects("MainActivity", "initNativeAd: ");
    // Ads load 3 seconds after start, on the main thread; because the disposable is cleared in
    // onDestroy, leaving earlier cancels it.
    disposables.add(io.reactivex.Completable.complete().delay(3L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnComplete(() -> {
      Logger.debugObjects("MainActivity", "initNativeAd: 2");
      AdHelper.showAd(this, flAdsContainerBottom);
      if (navigationView != null) {
        navigationView.loadNativeAd();
      }
    }).subscribe());
  }


  private void observeViewModel() {
    viewModel.title.observe(this, toolBar::setTitle);
    viewModel.accountLiveData.observe(this, this::onAccountChanged);
    viewModel.subtitle.observe(this, toolBar::setLastSync);
  }

  private void reloadFolder() {
    switchMailFolder(currentFolder);
  }

  public void openAddAccount() {
    openActivity(AddAccountActivity.class);

  }

  /**
   * Reloads accounts on an IO thread and hands the result to ExitToGetStartedConsumer on the main
   * thread; failures are only logged to Crashlytics.
   */
  public void syncAccounts(){
    disposables
        .add(JavaMailService.getInstance().loadAccounts().subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ExitToGetStartedConsumer(this),
                com.crashlytics.android.Crashlytics::logException));
  }



  public void resetFilterType() {
    viewModel.filterType = FilterType.ALL;
    toolBar.setFilterType(viewModel.filterType);
  }

  /**
   * Makes the account current before anything reads it, marks the view model as editing and resets
   * the filter to ALL, then shows the new account's folder.
   */
  public void selectAccount(Account account) {
    AccountManager2.setCurrentAccount(account);
    viewModel.isEditing = true;
    resetFilterType();
    // Page 7 opens the account's inbox instead of mapping the current folder
    if (viewModel.page == 7) {
      switchMailFolder(new EmailFolder(account.getFolderNameInbox(),
          null, account.getFolderNameInbox(), null, null, 1));
    } else {
      // AccountManager2 maps the current page and folder name onto the new account's folder name.
      currentFolder.apiName = AccountManager2.getFolderName(account, viewModel.page, viewModel.folderName.getValue());
      reloadFolder();
    }
  }

  public void setActionModeTitle(String title) {
    if (actionMode != null) {
      actionMode.setTitle(title);
    }
  }


  @Override public void onSearchClicked() {
    replaceFragmentNoAnim(R.id.fl_fragment_search_container, new SearchFragment());
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    if (requestCode == 4000 && resultCode == RESULT_OK) {
      // The result carries the user name in ACCOUNT_EXTRA. A missing EXTRA_SWITCH counts as true,
      // so by default the drawer switches to the new account instead of only refreshing its list.
      boolean isSelectAccount = intent.getBooleanExtra("EXTRA_SWITCH", true);
      String userName = intent.getStringExtra("ACCOUNT_EXTRA");

      ToastUtils.showToast(userName);
      // The account is loaded off the main thread, and the drawer is updated back on it.
      disposables.add(Observable.create(new AccountLoadObservable(this, userName))
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(account -> {
            if (isSelectAccount) {
              navigationView.switchToAccount(account);
            } else {
              navigationView.refreshAccountList(account);
            }

          }, (Consumer<Throwable>) com.crashlytics.android.Crashlytics::logException));
    }

    // Runs after every activity result, not only the one above: the rating prompt comes first, and
    // otherwise users who have not purchased see an app-open ad if one is ready.
    if (AppUtils.shouldShowRateApp()) {
      AppUtils.showRatingDialog(getSupportFragmentManager());
    } else if (!AppUtils.isAppPurchased()){
      if (AppOpenAdManager.getInstance().isAdAvailable()) {
        AppOpenAdManager.getInstance().showAd(this);
      }
    }
  }



  /**
   * Back closes the drawer first. At the root, with the exit dialog turned on, it asks before
   * leaving; otherwise it is normal back.
   */
  @Override public void onBackPressed() {
    if (drawerLayout.isDrawerOpen(Gravity.START)) {
      closeDrawer();
    } else if (getSupportFragmentManager().getBackStackEntryCount() == 0 && AppUtils.isShowExitDialog()) {
      long delay = 0;
      if (AppUtils.isShowInterstitialExitApp() &&
          AppOpenAdManager.getInstance().isAdAvailable()) {
        AppOpenAdManager.getInstance().showAd(this);
        // When an ad was shown, the exit dialog is posted 1000 ms later; otherwise it is posted
        // with a delay of 0.
        delay = 1000;
      }
      new Handler().postDelayed(() -> {
        try {
          ExitAppDialogFragment dialogFragment = new ExitAppDialogFragment();
          // Only confirming exit calls the normal back handling, which finishes the activity at
          // the root.
          dialogFragment.setExitListener(() -> super.onBackPressed());
          dialogFragment.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
          e.printStackTrace();
        }

      }, delay);

    } else {
      super.onBackPressed();
    }
  }

  public void onClickComposeMail(View v) {
    openActivity(ComposeMailActivity.class);
  }

  @Override protected void onResume() {
    super.onResume();
    long time = System.currentTimeMillis();
    // Purchase state is checked on every resume, so the ad views hide when the user returns after
    // buying.
    if (AppUtils.isAppPurchased()) {
      flAdsContainerBottom.setVisibility(View.GONE);
      toolBar.hideRemoveAds();
      navigationView.hideAdsContainer();
    }
    Logger.verboseObjects("MainActivity", "onResume time: ", System.currentTimeMillis() - time);
  }

  @Override protected void onDestroy() {
    // Disposed before super, so pending account loads and the delayed ad cannot reach the views of
    // a destroyed activity.
    disposables.clear();
    super.onDestroy();
  }

  public void closeDrawer() {
    drawerLayout.closeDrawers();
  }

  public void finishActionMode() {
    if (actionMode != null) {
      actionMode.finish();
      // Nulling the field lets showEmailActionMode open a fresh bar next time.
      actionMode = null;
    }
  }

  private void onAccountChanged(Account account) {
    // Empty accounts from the LiveData are ignored, so the drawer keeps the last valid account.
    if (AccountManager2.isAccountEmpty(account)) {
      Logger.debugObjects("MainActivity onAccountChanged : invalid");
      return;
    }
    Logger.debugObjects("MainActivity onAccountChanged", account.getAccountEmail());
    navigationView.refreshAccount(account);
  }


  @Override public void onRemoveAdsClicked() {
    logEvent("ACTION_TOOLBAR_REMOVE_ADS");
    removeAds();
  }

  @Override public void onFilterClicked() {
    FilterSelectorDialogFragment fragment = new FilterSelectorDialogFragment();
    fragment.setFilterListener(filterListener);
    fragment.show(getSupportFragmentManager(), "");
  }

  /**
   * Stores the folder and pushes its api name and display title into the view model, which the
   * toolbar follows. It then picks the list fragment from folderType.
   */
  public void switchMailFolder(EmailFolder emailFolder) {

    Logger.debugObjects("MainActivity switchMailFolder", emailFolder.apiName);
    currentFolder = emailFolder;
    AccountManager2.getCurrentAccount();
    viewModel.folderName.setValue(emailFolder.apiName);
    viewModel.title.setValue(AccountManager2.getFolderDisplayName(emailFolder.apiName));
    MailFragment fragment;
    viewModel.page = emailFolder.folderType;
    // Types 1 to 6 get their own fragments, and 7 or any other value gets PlainMailFragment. For
    // example, the inbox folder built for page 7 in selectAccount carries type 1, so it gets
    // SyncMailFragment.
    switch (viewModel.page) {

      case 1:
        fragment = new SyncMailFragment();
        break;
      case 2:
        fragment = new GroupedMailFragment();
        break;
      case 3:
        fragment = new DraftComposeMailFragment();
        break;
      case 4:
        fragment = new PlainMailFragmentTwo();
        break;
      case 5:
        fragment = new PlainMailFragmentThree();
        break;
      case 6:
        fragment = new NoSyncMailFragment();
        break;
      default:
        fragment = new PlainMailFragment();
        break;
    }
    // Replaced, not added: the folder before goes, so its rows don't show through nor keep syncing.
    replaceFragmentNoBackStack(R.id.fl_fragment_container, fragment);
  }

  public void showEmailActionMode(Email email, MainActionModeCallback.Listener listener) {
    if (this.actionMode == null) {
      // The bar's menu starts from the current page and the email's read and flagged state.
      this.actionMode =
          startSupportActionMode(new MainActionModeCallback(viewModel.page, email.isUnRead,
              email.isFlagged, listener));
    }
  }

  public void updateMarkReadIcon(boolean isUnRead) {
    // Only the first menu item's icon changes, to the unread or the read drawable according to
    // isUnRead.
    if (actionMode != null && actionMode.getMenu().getItem(0) != null) {
      actionMode.getMenu().getItem(0).setIcon(isUnRead ? R.drawable.ic_mark_unread : R.drawable.ic_mark_read);
    }
  }
}
