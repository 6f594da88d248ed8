/*
 * Navigation panel that lists the stored accounts and routes taps on them. initialize shows the
 * view, creates a ListAccountAdapter with this view as its click listener, and starts
 * loadAccounts. loadAccounts reads the accounts from RoomDbHelper on an io thread and hands them
 * to the adapter on the main thread with a fall-down animation. Row taps and the add and manage
 * buttons go to the NavigationListener, and a row's next button opens the detail screen through
 * MainActivity. Pending work sits in compositeDisposable, which is disposed when the view leaves
 * the window.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;

import com.crashlytics.android.Crashlytics;
import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;
import com.email.mailonline.gmomail.userinterface.customview.BaseCustomView;
import com.email.mailonline.gmomail.userinterface.main.MainActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ManageAccountOnNavigationView extends BaseCustomView implements ListAccountAdapter.OnAccountClickListener {

    RecyclerView recyclerView;
    RelativeLayout rlContainer;
    TextView btnAddAccount;
    ListAccountAdapter adapter;
    NavigationListener listener;
    private CompositeDisposable compositeDisposable;
    /**
     * Both constructors cast the context to MainActivity, so inflating this view under any other
     * context throws ClassCastException.
     */
    MainActivity activity;

    public ManageAccountOnNavigationView(Context context) {
        super(context);
        activity = (MainActivity) context;
    }

    public ManageAccountOnNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (MainActivity) context;
    }

    private void loadAccounts() {
        // If the database read fails, the error goes to Crashlytics and the list stays unchanged.
        Disposable disposable = Single.create(emitter -> emitter.onSuccess(RoomDbHelper.getInstance().getAccounts()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    LayoutAnimationController controller =
                            AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation_fall_down);
                    // Skips the update when the binding has cleared recyclerView or initialize
                    // hasn't created the adapter yet.
                    if (recyclerView != null && adapter != null) {
                        recyclerView.setLayoutAnimation(controller);
                        // The Single is built from an untyped emitter, hence the cast to the list
                        // type the adapter takes.
                        adapter.setAccounts((List<Account>) o);
                        recyclerView.scheduleLayoutAnimation();
                    }
                }, Crashlytics::logException);
        compositeDisposable.add(disposable);
    }

    /**
     * Must run after the views are bound. It sets the adapter and layout manager before starting
     * the asynchronous load, so the result has a list to fill.
     */
    @SuppressLint("CheckResult")
    public void initialize(NavigationListener navigationListener) {
        setVisibility(VISIBLE);
        listener = navigationListener;
        adapter = new ListAccountAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadAccounts();
    }

    public void switchAccount(Account account) {
        // TextUtils.equals counts two null emails as equal. getCurrentAccount itself is
        // dereferenced, so a current account must exist.
        if (TextUtils.equals(AccountManager2.getCurrentAccount().getAccountEmail(), account.getAccountEmail())) {
            listener.onSameAccountSelected();
        } else {
            // For any other account, deletes it from the database and reloads the list once the
            // callback fires.
            Disposable disposable = RoomDbHelper.getInstance().deleteAccount(account, aBoolean -> {
                loadAccounts();
            });
            compositeDisposable.add(disposable);
        }
    }

    @Override
    protected void initCompositeDisposable() {
        compositeDisposable = new CompositeDisposable();
    }

    public void hide() {
        if (adapter != null) {
            adapter.setAccounts(new ArrayList<>());
        }
        setVisibility(GONE);
    }

    /**
     * Returns the adapter's live list, or a new empty list before initialize has run.
     */
    public List<Account> getListAccount() {
        if (adapter != null) {
            return adapter.getAccounts();
        }
        return new ArrayList<>();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels any pending load or delete, so its callback doesn't touch the views after
        // detachment.
        compositeDisposable.dispose();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_nav_manage_account_on_navigation_view;
    }

    /**
     * Receives the clicks from the listeners that the view binding puts on the add and manage
     * buttons.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_account:
                listener.onAddAccountClicked();
                break;
            case R.id.btn_manage_account:
                listener.onManageAccountClicked();
                break;
        }
    }

    /**
     * Applies one color to the panel background and to the add button's text and drawables.
     */
    public void setColor(int colorInt) {
        rlContainer.setBackgroundColor(colorInt);
        btnAddAccount.setTextColor(colorInt);
        AppUtils.tintDrawables(btnAddAccount, colorInt);
    }

    @Override
    public void onAccountSelected(Account account) {
        listener.onAccountChosen(account);
    }

    /**
     * The action value is ignored. Every next-button tap opens the detail screen for that
     * account's email, started from MainActivity so that the result returns there.
     */
    @Override
    public void onAccountAction(Account account, int action) {
        // 4000 is the request code for the account detail screen
        activity.startActivityForResult(AccountDetailActivity.createIntent(getContext(), account.getAccountEmail()), 4000);
    }

    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }

    public interface NavigationListener {
        void onAccountChosen(Account account);

        void onAddAccountClicked();

        void onSameAccountSelected();

        void onManageAccountClicked();
    }
}
