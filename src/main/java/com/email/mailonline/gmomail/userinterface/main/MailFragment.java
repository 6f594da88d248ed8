/*
 * Shows one mail folder as a swipeable list and keeps it in step with the server.
 * onActivityCreated runs view-model setup, list setup, listeners, data start and LiveData
 * observation in that order. The activity-scoped MainViewModel supplies folder name, page and
 * filter, and a fragment-scoped MailListViewModel supplies the emails LiveData. Updates pass
 * through onListMailsChanged into the adapter unless the fragment is busy. Long presses fill
 * selectedEmails, which drives the activity's action mode. Item, action-mode and more-menu actions
 * go through EmailActionDispatcher with their own callback classes.
 */
package com.email.mailonline.gmomail.userinterface.main;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.ActionEvent;
import com.email.mailonline.gmomail.common.EmailActionDispatcher;
import com.email.mailonline.gmomail.common.EndlessScrollListener;
import com.email.mailonline.gmomail.common.FilterType;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;
import com.email.mailonline.gmomail.userinterface.base.BaseFragment;
import com.email.mailonline.gmomail.userinterface.compose.ForwardActivity;
import com.email.mailonline.gmomail.userinterface.compose.ReplyActivity;
import com.email.mailonline.gmomail.userinterface.customview.CustomRecyclerView;
import com.email.mailonline.gmomail.userinterface.customview.HorizontalRefreshLayout;
import com.email.mailonline.gmomail.userinterface.detail.DetailMailContainerActivity;
import com.email.mailonline.gmomail.userinterface.dialog.SelectMoreActionDialog;
import com.email.mailonline.gmomail.userinterface.main.adapter.MailAdapter;
import com.email.mailonline.gmomail.userinterface.main.customview.MainActionModeCallback;
import com.email.mailonline.gmomail.userinterface.main.viewmodel.MailListViewModel;
import com.email.mailonline.gmomail.userinterface.main.viewmodel.MainViewModel;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import mail.model.MainModel;
import mail.imap.sync.EmailBodyLoader;
import mail.imap.sync.JavaMailService;
import app.util.AppUtils;
import app.util.CollectionUtils;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtils;

public class MailFragment extends BaseFragment
        implements MailAdapter.OnMailActionListener, SelectMoreActionDialog.MoreActionListener,
        MainActionModeCallback.Listener {

    private MailListViewModel mailListViewModel;
    /**
     * Scoped to the activity, so the same instance and its folder, page, filter, editing and
     * loading state are returned to anything else that asks for it with this activity.
     */
    public MainViewModel mainViewModel;

    public MailAdapter adapter;
    /**
     * Selected emails keyed by emailId, created in initData. While this map is non-empty, isBusy
     * is true, which blocks both list updates and pull-to-refresh.
     */
    private HashMap<String, Email> selectedEmails;
    public CustomRecyclerView recyclerView;
    HorizontalRefreshLayout horizontalRefreshView;
    Unbinder unbinder;
    protected SwipeRefreshLayout mSwipeRefresh;
    private EndlessScrollListener scrollListener;
    /**
     * Set by checkAndSyncEmails and cleared when that sync stream completes. While it is set, an
     * empty list from LiveData does not replace the adapter contents. Pull-to-refresh does not set
     * it.
     */
    public boolean syncing = false;
    /**
     * Only the delayed detail-opening subscription is added here. Clearing it in onItemClick,
     * onPrepareRequested, showDetailMail or onDestroyView cancels an opening that is still
     * pending.
     */
    CompositeDisposable disposables;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_list_mail;
    }

    final Observer<? super List<Email>> createListObserver() {
        return new EmailListObserver(this);
    }

    // True when at least one selected email is already read.
    private boolean hasUnreadSelectedEmails() {
        // Returns on the first read email it finds, so an empty map gives false.
        for (Map.Entry<String, Email> entry : selectedEmails.entrySet()) {
            if (!entry.getValue().isUnRead) {
                return true;
            }
        }
        return false;
    }

    public void showRefreshIndicator() {
        Logger.debugObjects("MailFragment showHorizontalRefreshView", horizontalRefreshView);
        // The view is null once onDestroyView has unbound it, so later calls do nothing.
        if (horizontalRefreshView != null) {
            horizontalRefreshView.setVisibility(View.VISIBLE);
            horizontalRefreshView.setRefreshing(true);
        }
    }

    public void observeEmails() {
        // With no emails LiveData, nothing is observed and the subtitle is left unchanged.
        if (mailListViewModel.emailsLiveData == null) {
            return;
        }
        // Observing with the fragment as lifecycle owner means onListMailsChanged receives changes
        // only while the fragment is started.
        mailListViewModel.emailsLiveData.observe(this, this::onListMailsChanged);
        mainViewModel.subtitle.setValue(AppUtils.getLastSyncText(AccountManager2.getCurrentAccountEmail(), getFolderName()));
    }

    public Observer<? super List<Email>> createEmailsObserver() {
        return new SyncEmailObserver(this);
    }

    /**
     * Earlier pending openings are disposed first, so rapid taps open only the last tapped
     * position, 300 ms after that tap. adapter.getEmails() is read when the delay ends, on the
     * main thread, not at tap time.
     */
    @Override
    public void onItemClick(int position) {
        disposables.clear();
        Disposable disposable = Completable.complete().delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> showDetailMail(adapter.getEmails(), position))
                .subscribe();
        disposables.add(disposable);
    }

    /**
     * Runs as the action mode opens. If a sync is running, connectObservable is subscribed with an
     * empty observer and the refresh indicators are hidden. The pending detail opening is then
     * cancelled, swipe is closed, drag and the end-of-list progress are turned off, and the whole
     * list is redrawn.
     */
    @Override
    public void onPrepareRequested() {
        Logger.debugObjects("MailFragment", "onPrepareActionMode: ");
        if (syncing) {
            JavaMailService.getInstance().connectObservable().subscribe(AppUtils.createEmptyObservable());
            stopRefreshing();
        }
        disposables.clear();
        adapter.closeSwipe();
        adapter.setDragEnabled(false);
        adapter.endProgressVisible = false;
        adapter.notifyDataSetChanged();
    }

    /**
     * The indicator is shown and syncing is set before the stream is built, so an empty list
     * delivered while the sync runs is skipped by onListMailsChanged.
     */
    public void checkAndSyncEmails() {
        Logger.debugObjects("MailFragment", "checkAndSyncEmails: ");
        showRefreshIndicator();
        syncing = true;

        Observable flowable;
        // When isEditing is set, it is cleared and the sync is chained with flatMap after
        // signInWithCurrentAccount, so it starts only once sign-in emits an account. Otherwise the
        // sync starts directly.
        if (mainViewModel.isEditing) {
            mainViewModel.isEditing = false;
            flowable = AccountManager2.signInWithCurrentAccount()
                    .flatMap(account -> getSyncEmailObservable());
        } else {
            flowable = getSyncEmailObservable();
        }

        // Work runs on the io scheduler and results reach SyncEmailObserver on the main thread;
        // doOnComplete clears syncing when the stream completes.
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> syncing = false)
                .subscribe(createEmailsObserver());
    }

    protected MailAdapter createAdapter() {
        return new MailAdapter();
    }

    /**
     * Reads the activity-scoped LiveData, so mainViewModel must already be set by initViewModels;
     * the value is null until the folder name has been posted.
     */
    public String getFolderName() {
        return mainViewModel.folderName.getValue();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewModels();
        initRecyclerView();
        initListeners();
        initData();
        observeEmails();
    }

    /**
     * ButterKnife.bind fills recyclerView, horizontalRefreshView and mSwipeRefresh through
     * MailFragment_ViewBinding; the returned Unbinder is kept for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // disposables is created in initData, so it can still be null here.
        if (disposables != null) {
            disposables.clear();
        }
        // Unbinding nulls the three view fields, which is why the refresh helpers check for null.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides both refresh indicators; a sync that is already running is not cancelled.
        stopRefreshing();
    }

    public int getFolderType() {
        // MainViewModel's page value is what this fragment passes on as the folder type, both to
        // MailListViewModel and to DetailMailContainerActivity.
        return mainViewModel.page;
    }

    public Observable<List<Email>> getSyncEmailObservable() {
        Logger.debugObjects("MailFragment", "getSyncEmailObservable: ", mainViewModel.filterType);
        // With FilterType.ALL the folder's first page is loaded for the current account; any other
        // filter loads that folder's emails through the filter. Callers choose the schedulers and
        // the observer.
        if (mainViewModel.filterType == FilterType.ALL) {
            return MainModel.loadFirstPage(getFolderName(), AccountManager2.getCurrentAccount());
        } else {
            return MainModel.loadEmailsByFilter(mainViewModel.filterType, getFolderName());
        }
    }

    public void hideRefreshIndicator() {
        if (horizontalRefreshView != null) {
            horizontalRefreshView.setVisibility(View.GONE);
            horizontalRefreshView.setRefreshing(false);
        }
    }

    /**
     * Stops the swipe spinner and the horizontal indicator together, skipping any view that has
     * already been unbound.
     */
    public void stopRefreshing() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
        hideRefreshIndicator();
    }

    public void initData() {
        Logger.debugObjects("MailFragment", "initData");
        // Both collections are created before the connectivity check, so they exist even when the
        // device starts offline; offline, only a toast is shown and no sync starts.
        disposables = new CompositeDisposable();
        selectedEmails = new HashMap<>();
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(R.string.m_check_internet_connect);
            return;
        }
        checkAndSyncEmails();
    }

    public void initListeners() {
        mSwipeRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once, and the horizontal indicator shows progress
            // instead.
            mSwipeRefresh.setRefreshing(false);
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showToast(R.string.m_check_internet_connect);
                return;
            }
            // No refresh while MainViewModel is loading or while emails are selected.
            if (isBusy()) {
                return;
            }

            // While another email action is processing, the indicator is shown for 2000 ms and no
            // sync runs.
            if (EmailActionDispatcher.isProcessing()) {
                Logger.debugObjects("MailFragment", "mSwipeRefresh: do nothing because isActionWithMailProcessing");
                showRefreshIndicator();
                new Handler().postDelayed(this::hideRefreshIndicator, 2000);
                return;
            }

            showRefreshIndicator();
            // MainModel.clearAllEmails runs only for the unfiltered view; filtered views reload
            // without it.
            if (mainViewModel.filterType == FilterType.ALL) {
                MainModel.clearAllEmails();
            }
            // Unlike checkAndSyncEmails, this path does not set syncing and does not re-run
            // sign-in.
            getSyncEmailObservable().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(createEmailsObserver());
        });
        // The cast needs the LinearLayoutManager that initRecyclerView installs, so this must run
        // after it.
        scrollListener = new LoadMoreScrollListener(this, (LinearLayoutManager) recyclerView.getLayoutManager());
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void showLoadingState() {
        recyclerView.setState(CustomRecyclerView.State.LOADING);
    }

    public void initRecyclerView() {
        // The adapter reports clicks, long presses and item actions back to this fragment, and the
        // list stays in LOADING state until onListMailsChanged delivers data.
        adapter = createAdapter();
        adapter.setActionListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        showLoadingState();
        mSwipeRefresh.setColorSchemeResources(R.color.blue, R.color.purple, R.color.green, R.color.orange);
        horizontalRefreshView.setColorSchemeColors(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    public void initViewModels() {
        FragmentActivity fragmentActivity = getActivity();
        // The activity-scoped model is fetched first because getFolderName, getFolderType and the
        // filter are all read from it.
        mainViewModel = ViewModelProviders.of(fragmentActivity).get(MainViewModel.class);
        MailListViewModel.Factory factory = new MailListViewModel.Factory(fragmentActivity.getApplication(), getFolderName(), getFolderType(), mainViewModel.filterType);
        // The factory receives the folder name, page and filter as they are at this moment. The
        // fragment scope gives each MailFragment its own list model.
        mailListViewModel = ViewModelProviders.of(this, factory).get(MailListViewModel.class);
    }

    /**
     * Toggles the selection of one email. Example: long-press rows 2 then 5 sets the title to "1",
     * then "2"; long-press row 5 again sets it to "1"; long-press row 2 empties the map and
     * finishes the action mode. A position at or past the end of the list is logged and ignored.
     */
    @Override
    public void onItemLongClick2(int position) {
        if (position >= adapter.getEmails().size()) {
            Logger.errorObjects("MailFragment", "onItemSelected: error");
            return;
        }

        Email email = adapter.getEmails().get(position);
        MainActivity activity = (MainActivity) getActivity();

        if (!email.isSelected) {
            email.isSelected = true;
            selectedEmails.put(email.emailId, email);
            // On the first selection the activity opens the action mode, and notifyItemChanged is
            // called only for later selections.
            if (selectedEmails.size() == 1) {
                activity.showEmailActionMode(email, this);
            } else {
                activity.updateMarkReadIcon(hasUnreadSelectedEmails());
                adapter.notifyItemChanged(position);
            }
            activity.setActionModeTitle(String.valueOf(selectedEmails.size()));
            adapter.closeSwipe();
        } else {
            email.isSelected = false;
            selectedEmails.remove(email.emailId);
            // When the last email is deselected, the action mode ends. onActionModeDestroyed then
            // resets the remaining selection state.
            if (CollectionUtils.isEmpty(selectedEmails)) {
                activity.finishActionMode();
            } else {
                activity.updateMarkReadIcon(hasUnreadSelectedEmails());
                adapter.notifyItemChanged(position);
                activity.setActionModeTitle(String.valueOf(selectedEmails.size()));
            }
        }
    }

    private void showDetailMail(List<Email> emails, int position) {
        Logger.verboseObjects("MailFragment", "showDetailMail:  ");
        logEvent("SHOW_MAIL_DETAIL_FROM_MAIN");
        // The start time is used only to log how long the launch took.
        long start = System.currentTimeMillis();
        adapter.closeSwipe();
        adapter.hideEndProgress();
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).finishActionMode();
        }
        Intent intent = new Intent(getActivity(), DetailMailContainerActivity.class);
        // The ids of every email in the current list are sent, not only the tapped one, together
        // with the tapped position, folder name and folder type.
        intent.putExtra("BUNDLE_KEY_LIST_EMAIL_IDS_TO_SHOW_DETAIL", AppUtils.getEmailIds(emails));
        intent.putExtra("BUNDLE_KEY_POSITION_OF_EMAIL_TO_SHOW_DETAIL", position);
        intent.putExtra("BUNDLE_KEY_FOLDER_API_NAME", getFolderName());
        intent.putExtra("BUNDLE_KEY_FOLDER_TYPE", getFolderType());
        // Started from the activity, so the result for request code 1234 goes to the activity's
        // onActivityResult, not to this fragment.
        activity.startActivityForResult(intent, 1234);
        activity.overridePendingTransition(R.anim.activity_slide_in_right, android.R.anim.fade_out);
        Logger.verboseObjects("MailFragment", "showDetailMail: time ", System.currentTimeMillis() - start);
        // Clears any other pending opening and stops the refresh indicators once the detail screen
        // has been launched.
        disposables.clear();
        stopRefreshing();
    }

    /**
     * MORE opens the options dialog for that email. Any other action is dispatched for that single
     * email with NoOpEmailListCallback.
     */
    @Override
    public void onItemAction(com.email.mailonline.gmomail.common.ActionEvent actionType, int position) {
        logEvent("ACTION_ITEM_LIST_" + actionType.name());
        Email email = adapter.getEmails().get(position);
        hideRefreshIndicator();

        if (actionType == com.email.mailonline.gmomail.common.ActionEvent.MORE) {
            showMoreActions(email);
            return;
        }

        EmailActionDispatcher.dispatchAction(getContext(), getChildFragmentManager(),
                recyclerView, actionType, Collections.singletonList(email),
                new NoOpEmailListCallback(this)
        );
    }

    @Override
    public void onActionSelected(com.email.mailonline.gmomail.common.ActionEvent actionType) {
        logEvent("DETAIL_MAIL_ACTION_MODE_" + actionType.name());
        Logger.debugObjects("MailFragment", "onActionFromActionMode: ");
        hideRefreshIndicator();
        // All selected emails are copied into a new list in the HashMap's iteration order and
        // dispatched with RefreshMainActivityCallback.
        EmailActionDispatcher.dispatchAction(getContext(), getChildFragmentManager(),
                recyclerView, actionType, new ArrayList<>(selectedEmails.values()),
                new RefreshMainActivityCallback(this)
        );
    }

    private void showMoreActions(Email email) {
        // The email is stored in mainViewModel.selectedEmail because the dialog reports back only
        // an action type, through onMoreAction.
        mainViewModel.selectedEmail = email;
        SelectMoreActionDialog dialog = SelectMoreActionDialog.newInstance();
        dialog.show(getChildFragmentManager(), "");
        dialog.setListener(this);
    }

    /**
     * REPLY and FORWARD open compose screens with the stored email's id and folder name. Every
     * other action goes through EmailActionDispatcher for that single email with
     * SelectedEmailActionCallback.
     */
    @Override
    public void onMoreAction(com.email.mailonline.gmomail.common.ActionEvent actionType) {
        if (actionType == com.email.mailonline.gmomail.common.ActionEvent.REPLY) {
            Intent intent = new Intent(getActivity(), ReplyActivity.class);
            intent.putExtra("BUNDLE_KEY_EMAIL_ID", mainViewModel.selectedEmail.emailId);
            intent.putExtra("BUNDLE_KEY_FOLDER_NAME", mainViewModel.folderName.getValue());
            getActivity().startActivity(intent);
        } else if (actionType == com.email.mailonline.gmomail.common.ActionEvent.FORWARD) {
            Intent intent = new Intent(getActivity(), ForwardActivity.class);
            intent.putExtra("BUNDLE_KEY_EMAIL_ID", mainViewModel.selectedEmail.emailId);
            intent.putExtra("BUNDLE_KEY_FOLDER_NAME", mainViewModel.folderName.getValue());
            getActivity().startActivity(intent);
        } else {
            EmailActionDispatcher.dispatchAction(getContext(), getChildFragmentManager(),
                    recyclerView, actionType, Collections.singletonList(mainViewModel.selectedEmail),
                    new SelectedEmailActionCallback(this)
            );
        }
    }

    /**
     * Formats the given time into the subtitle and stores it under the current account email and
     * folder, the same pair that observeEmails reads through getLastSyncText.
     */
    void saveSortPosition(long loadAtTime) {
        String loadText = AppUtils.formatLastSync(loadAtTime);
        mainViewModel.subtitle.setValue(loadText);
        AppUtils.setLastSyncTime(AccountManager2.getCurrentAccountEmail(), getFolderName(), loadAtTime);
    }

    @Override
    public void onActionModeDestroyed() {
        Logger.verboseObjects("MailFragment", "onDestroyActionMode: ");
        if (selectedEmails != null) {
            // The isSelected flags are set on the Email objects that the adapter draws, so they
            // must be reset before the map is emptied, or rows would stay highlighted.
            for (Map.Entry<String, Email> entry : selectedEmails.entrySet()) {
                entry.getValue().isSelected = false;
            }
            selectedEmails.clear();
        }
        // Null checks let this run after the view or the activity is gone. Drag is turned back on,
        // and the activity's actionMode is reset to null.
        if (adapter != null) {
            adapter.setDragEnabled(true);
            adapter.notifyDataSetChanged();
        }
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.actionMode = null;
        }
    }

    public void onListMailsChanged(List<Email> list) {
        Logger.debugObjects("MailFragment", "onListMailsChanged: isVisible ", isVisible());
        // While busy, an update is dropped, not queued, so rows do not change under a selection or
        // during loading.
        if (isBusy()) {
            return;
        }
        if (list == null) {
            Logger.errorObjects("MailFragment", "onListMailsChanged: null");
            return;
        }
        Logger.debugObjects("MailFragment", "onListMailsChanged", list.size());
        // An empty list that arrives while the first sync is running is ignored, so the loading
        // list is not replaced by an empty one.
        if (CollectionUtils.isEmpty(list) && syncing) {
            Logger.debugObjects("MailFragment", "onListMailsChanged empty, synchronizing emails");
            return;
        }
        // Emails are queued for body loading in this folder, then given to the adapter, and the
        // scroll listener's paging state is reset.
        EmailBodyLoader.getInstance(getFolderName()).addToQueue(list);
        adapter.updateEmails(list);
        if (scrollListener != null) {
            scrollListener.resetState();
        }
    }

    public boolean isBusy() {
        // A null mainViewModel counts as not loading.
        return (mainViewModel != null && mainViewModel.isLoading) || !CollectionUtils.isEmpty(selectedEmails);
    }
}
