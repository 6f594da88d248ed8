/*
 * Builds MainActivity's navigation drawer: an account header, a list of mail folders, a native ad
 * slot, and handlers for the drawer's buttons. updateAccountUi redraws the header and rebuilds one
 * NavigationItem per folder, splitting them between the main folder list and a collapsible "more"
 * list. Each folder click hands that folder back to the activity. Account changes go through
 * switchToAccount and logoutCurrentAccount, which call into the activity and AccountManager2 and
 * then close the drawer after a delay. The view fields are filled by
 * MainNavigationView_ViewBinding, whose description strings name onViewClicked as the handler for
 * its clickable views.
 */
package com.email.mailonline.gmomail.userinterface.main.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import shared.graphics.drawable.LetterDrawable;
import app.util.AdUnitIds;
import app.util.DialogFactory;
import app.util.Logger;
import app.util.NativeAdLoader;
import app.util.AppUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.UiUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.EmailFolder;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.userinterface.customview.BaseCustomView;
import com.email.mailonline.gmomail.userinterface.lock.setup.SetupPinCodeActivity;
import com.email.mailonline.gmomail.userinterface.main.MainActivity;
import com.email.mailonline.gmomail.userinterface.main.customview.manageaccount.ManageAccountOnNavigationView;
import com.email.mailonline.gmomail.userinterface.setting.SettingActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Also serves as the NavigationListener for the account list panel: clicks on
 * rl_account_info_container pass this view to ManageAccountOnNavigationView.initialize, and the
 * panel's callbacks are implemented below.
 */
public class MainNavigationView extends BaseCustomView implements ManageAccountOnNavigationView.NavigationListener {
    /**
     * Host activity taken from the constructor's Context; every drawer action is delegated to it.
     */
    private final MainActivity activity;

    /**
     * These views are package-private so MainNavigationView_ViewBinding can assign them; they are
     * null until that binding runs and again after its unbind.
     */
    ImageView imgBkgHeaderNav;
    CircleImageView imgProfile;
    ImageView imgProfileLetter;
    TextView tvFullName;
    TextView tvMailAddress;
    LinearLayout llFolder;
    LinearLayout llFolderMore;
    ManageAccountOnNavigationView manageAccountOnNavigationView;
    ImageView imgShowHideListAccount;
    FrameLayout flAdsContainer;
    RelativeLayout rlNavContainer;
    TextView btnLogout;
    ImageView ivShowMoreFolder;
    TextView tvMore;

    /**
     * Set once the first native ad request has been made, so loadNativeAd calls the loader at most
     * once per instance, whether or not an ad arrives.
     */
    private boolean adsLoaded = false;

    public MainNavigationView(Context context) {
        super(context);

        // The cast throws ClassCastException when the view is created with any Context that is not
        // a MainActivity.
        activity = (MainActivity) context;
    }

    public MainNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        activity = (MainActivity) context;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_navigation_view;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
    }

    /**
     * Closing the drawer is deferred by 300 ms instead of happening inline in the click handler.
     */
    private void closeDrawer() {
        postDelayedOnActivity(300);
    }

    private void postDelayedOnActivity(long delayMillis) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread; activity.closeDrawer then runs on that thread
        // after the delay.
        new Handler().postDelayed(activity::closeDrawer, delayMillis);
    }

    @Override
    public void onSameAccountSelected() {
        // Picking the account that is already active signs it out through the same path as the
        // logout button, but without the confirmation dialog.
        logoutCurrentAccount();
    }

    @Override
    public void onAccountChosen(Account account) {
        switchToAccount(account);
    }

    @Override
    public void onAddAccountClicked() {
        activity.openAddAccount();
    }

    @Override
    public void onManageAccountClicked() {
        ToastUtils.showToast("chưa làm");
    }

    /**
     * Redraws the header and both folder lists for the given account; a null account leaves
     * everything as it was.
     */
    public void updateAccountUi(Account account) {
        if (account == null) {
            return;
        }

        if (StringUtils.isEmpty(account.getFullName())
                || TextUtils.equals(account.getFullName(), account.getAccountEmail())) {
            tvFullName.setVisibility(View.GONE);
        } else {
            tvFullName.setText(account.getFullName());
            tvFullName.setVisibility(View.VISIBLE);
        }

        tvMailAddress.setText(account.getAccountEmail());

        // With a thumbnail URL, the letter overlay is hidden and the image is loaded into
        // imgProfile. Without one, a letter drawable built from getDisplayInfo is shown in
        // imgProfileLetter.
        if (!StringUtils.isEmpty(account.getThumbnailUrl())) {
            imgProfileLetter.setVisibility(View.GONE);
            UiUtils.loadImageFromUri(activity, account.getThumbnailUrl(), imgProfile);
        } else {
            LetterDrawable letterDrawable = UiUtils.buildLetterThumbnail(account.getDisplayInfo());
            imgProfileLetter.setVisibility(View.VISIBLE);
            imgProfileLetter.setImageDrawable(letterDrawable);
        }

        // Update danh sách menu của folder
        llFolder.removeAllViews();
        // Emptying both containers first keeps folders from piling up when this method runs again
        // for the same or another account.
        llFolderMore.removeAllViews();
        int countMoreFolder = 0;
        // When the account has no folders, both lists stay empty and tvMore keeps whatever count
        // it showed before.
        if (account.listAnotherFolder != null && !account.listAnotherFolder.isEmpty()) {
            // selectableItemBackground is resolved once, and its resource id is reused as the
            // touch-feedback background of every item.
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            for (EmailFolder folder : account.listAnotherFolder) {
                NavigationItem navigationItem = new NavigationItem(getContext());
                // Folder types: 1 inbox, 2 sent, 3 drafts, 4 spam, 5 trash; anything else goes under "more"
                if (folder.folderType == 4) {
                    navigationItem.setNavIcon(R.drawable.ic_icmenuspam);
                    navigationItem.setTitle(getResources().getString(R.string.spam));
                    llFolder.addView(navigationItem);
                } else if (folder.folderType == 2) {
                    navigationItem.setNavIcon(R.drawable.ic_icmenusent);
                    navigationItem.setTitle(getResources().getString(R.string.sent));
                    llFolder.addView(navigationItem);
                } else if (folder.folderType == 3) {
                    navigationItem.setNavIcon(R.drawable.ic_icdraft);
                    navigationItem.setTitle(getResources().getString(R.string.drafts));
                    llFolder.addView(navigationItem);
                } else if (folder.folderType == 5) {
                    navigationItem.setNavIcon(R.drawable.ic_itemmenu_trash);
                    navigationItem.setTitle(getResources().getString(R.string.trash));
                    llFolder.addView(navigationItem);
                } else if (folder.folderType == 1) {
                    navigationItem.setNavIcon(R.drawable.ic_icmenuleftinbox);
                    navigationItem.setTitle(getResources().getString(R.string.inbox));
                    llFolder.addView(navigationItem);
                } else {
                    navigationItem.setNavIcon(R.drawable.ic_icmenupersonal);
                    navigationItem.setTitle(folder.displayName);
                    llFolderMore.addView(navigationItem);
                    // Only folders placed in llFolderMore are counted: types 1, 2, 7 and 9 put two
                    // items in llFolder and give a count of 2.
                    countMoreFolder++;
                }
                navigationItem.setClickable(true);
                navigationItem.setBackgroundResource(outValue.resourceId);
                // The folder is stored as the view's tag, and the click handler reads it back from
                // the clicked view.
                navigationItem.setTag(folder);
                // On click, the handler logs an event named from the folder's apiName, resets the
                // activity's filter, switches to the folder, then closes the drawer after 300 ms.
                navigationItem.setOnClickListener(v -> {
                    activity.logEvent("ACT_SWITCH_FOLDER_" + folder.apiName);

                    EmailFolder f = (EmailFolder) v.getTag();

                    activity.resetFilterType();
                    activity.switchMailFolder(f);
                    closeDrawer();
                });
            }
            // The label is the "more" string followed by the count in parentheses, so two extra
            // folders append "(2)".
            tvMore.setText(getResources().getString(R.string.more) + "(" + countMoreFolder + ")");
        }
    }

    /**
     * Forwards to the account list panel when it is bound; otherwise does nothing.
     */
    public void refreshAccountList(Account account) {
        if (manageAccountOnNavigationView != null) {
            manageAccountOnNavigationView.switchAccount(account);
        }
    }

    /**
     * Steps run in this order: show a toast, have the activity select the account, collapse the
     * account list, snap its arrow back to 0 degrees without animation, redraw the header, then
     * close the drawer after 800 ms.
     */
    public void switchToAccount(Account account) {
        ToastUtils.showToast(getResources().getString(R.string.signing_in) + " " + account.getAccountEmail());
        activity.selectAccount(account);

        manageAccountOnNavigationView.hide();
        imgShowHideListAccount.setRotation(0);
        updateAccountUi(account);
        postDelayedOnActivity(800);
    }

    /**
     * Same effect as calling updateAccountUi directly.
     */
    public void refreshAccount(Account account) {
        updateAccountUi(account);
    }

    /**
     * Hides the ad slot only when the container is bound; otherwise does nothing.
     */
    public void hideAdsContainer() {
        if (flAdsContainer != null) {
            flAdsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The context is cast to Activity for NativeAdLoader, which is given the fallback ad unit ids,
     * flAdsContainer and layout_native_ad_nav.
     */
    public void loadNativeAd() {
        if (!adsLoaded) {
            NativeAdLoader.loadNativeAd(
                    (Activity)getContext(),
                    AdUnitIds.fallbackAdUnitIds,
                    flAdsContainer,
                    R.layout.layout_native_ad_nav
            );
            // The flag is set as soon as the request is made, so a failed load is not retried by
            // later calls.
            adsLoaded = true;
        }
    }

    /**
     * Signs out the account whose email matches AccountManager2's current email, removes it from
     * the list returned by the view model, and switches to the account after it, wrapping around
     * to the first.
     */
    public void logoutCurrentAccount() {
        List<Account> list = activity.viewModel.getAccounts();
        String accountEmail = AccountManager2.getCurrentAccountEmail();
        int index = -1;
        Account nextAccount = null;
        Account account = null;
        for (int i = 0; i < list.size(); i++) {
            account = list.get(i);
            if (account.getAccountEmail().equals(accountEmail)) {
                index = i;
                // Wraps to index 0 after the last entry: with [A, B, C] and C current, the next
                // account is A. With a single account, the next is that same account, but the list
                // is then empty, so it is never used.
                nextAccount = i + 1 < list.size() ? list.get(i + 1) : list.get(0);
                break;
            }
        }

        // No match means the current email is not in the list, so the accounts are resynced and
        // nothing is signed out.
        if (index == -1) {
            activity.syncAccounts();
            return;
        }
        // account still points at the matched entry because the loop broke on it, so the removed
        // entry and the signed-out account are the same.
        list.remove(index);
        AccountManager2.signOut(account);
        // Removing the last account leaves nothing to switch to, so the activity resyncs accounts
        // instead.
        if (list.isEmpty()) {
            activity.syncAccounts();
        } else {
            switchToAccount(nextAccount);
        }
    }

    /**
     * Handles header and menu clicks by view id; ids not listed fall through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change_theme:
                activity.logEvent("ACTION_MENU_LEFT_CHANGE_THEME");

                // The coming-soon dialog is shown 100 ms after the click rather than immediately.
                new Handler().postDelayed(() -> {
                    AppUtils.showComingSoonDialog(activity.getSupportFragmentManager());
                }, 100);
                break;
            case R.id.btn_lock_app:
                activity.logEvent("ACTION_LOCK_APP");

                activity.startActivity(new Intent(activity, SetupPinCodeActivity.class));
                break;
            case R.id.btn_logout:
                activity.logEvent("ACTION_LOG_OUT");

                // Logging out goes through a confirmation dialog; the listener passed last is the
                // one that calls confirmLogout.
                DialogFactory.showDeleteAccountDialog(getContext(),
                        false,
                        getResources().getString(R.string.are_you_leaving),
                        getResources().getString(R.string.confirm_logout_content),
                        getResources().getString(R.string.ok_logout),
                        getResources().getString(R.string.cancel),
                        v -> confirmLogout());
                break;
            case R.id.btn_remove_ads:
                activity.logEvent("ACTION_MENU_LEFT_REMOVE_ADS");

                activity.removeAds();
                break;
            case R.id.btn_setting:
            // The settings button and the settings icon both open SettingActivity, and neither
            // logs an event.
            case R.id.img_setting:
                activity.openActivity(SettingActivity.class);
                break;
            case R.id.rl_account_info_container:
                Logger.debugObjects("MainNavigationView", "onChangeAccount: ");
                // Toggles the account list. A visible list is hidden and its arrow animated back
                // to 0 degrees. Otherwise the list is initialized with this view as its listener
                // and the arrow turns to -180 degrees; both animations last 300 ms.
                if (manageAccountOnNavigationView.getVisibility() == View.VISIBLE) {
                    manageAccountOnNavigationView.hide();
                    imgShowHideListAccount.animate().rotation(0).setDuration(300).start();
                } else {
                    manageAccountOnNavigationView.initialize(this);
                    imgShowHideListAccount.animate().rotation(-180).setDuration(300).start();
                }
                break;
            case R.id.rl_more_folder:
                // Any state other than GONE, including INVISIBLE, collapses to GONE, and GONE
                // expands to VISIBLE. The arrow then follows the new visibility.
                llFolderMore.setVisibility(llFolderMore.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                if (llFolderMore.getVisibility() == View.GONE) {
                    ivShowMoreFolder.animate().rotation(0).setDuration(300).start();
                } else {
                    ivShowMoreFolder.animate().rotation(-180).setDuration(300).start();
                }
                break;
        }
    }

    private void confirmLogout() {
        // The email is read for the toast before logout runs, so the message names the account
        // being removed.
        ToastUtils.showToast(getResources().getString(R.string.loging_out) + " " + AccountManager2.getCurrentAccountEmail());
        // Logout runs 500 ms after confirmation, on a Handler bound to the current thread.
        new Handler().postDelayed(this::logoutCurrentAccount, 500);
    }
}
