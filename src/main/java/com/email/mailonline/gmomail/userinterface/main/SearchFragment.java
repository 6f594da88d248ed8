/*
 * Search screen shown over the mail list, reusing MailFragment's list, adapter and swipe refresh
 * but fed by its own SearchViewModel. Typing, folder choice and the filter dialog set LiveData on
 * that view model, whose results go to onListMailsChanged. Typed text is also saved as a recent
 * search and highlighted by HighlightMailAdapter. A search action or a swipe runs performSearch
 * instead, which asks MainModel for a server search in the chosen folder and reports through
 * MailListObserver. The view model is seeded from MainViewModel, so the activity's model must
 * exist first.
 */
package com.email.mailonline.gmomail.userinterface.main;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppUtils;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtils;
import app.util.UiUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.SearchBy;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.entity.RecentSearch;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;
import com.email.mailonline.gmomail.userinterface.customview.CustomRecyclerView;
import com.email.mailonline.gmomail.userinterface.dialog.DialogSearchType;
import com.email.mailonline.gmomail.userinterface.main.adapter.HighlightMailAdapter;
import com.email.mailonline.gmomail.userinterface.main.adapter.MailAdapter;
import com.email.mailonline.gmomail.userinterface.main.customview.search.RecentSearchAdapter;
import com.email.mailonline.gmomail.userinterface.main.customview.search.SearchView;
import com.email.mailonline.gmomail.userinterface.main.viewmodel.MainViewModel;
import com.email.mailonline.gmomail.userinterface.main.viewmodel.SearchViewModel;

import java.util.List;

import mail.base.callback.ResultCallback;
import mail.imap.sync.EmailBodyLoader;
import mail.model.MainModel;

public class SearchFragment extends MailFragment implements
    SearchView.SearchViewListener, RecentSearchAdapter.RecentSearchListener,
    DialogSearchType.SearchTypeListener {

  /**
   * Holds the search folder, query and flags. getFolderName and getFolderType read it, so list
   * actions apply to the searched folder rather than the main one.
   */
  public SearchViewModel searchViewModel;
  /**
   * The same instance is returned by createAdapter, so setSearchQuery reaches the adapter the list
   * uses.
   */
  private HighlightMailAdapter searchAdapter = new HighlightMailAdapter();
  /**
   * Created in initListeners; performSearch needs it set first.
   */
  private ResultCallback<List<Email>> resultCallback;
  private Unbinder unbinder2;


  public CardView cvSearchContainer;
  public SearchView searchView;


  @Override public void observeEmails() {
    searchViewModel.results.observe(this, this::onListMailsChanged);
    // The search view starts on the folder the main screen shows.
    searchView.setApiFolder(mainViewModel.folderName.getValue());
  }

  public void hideKeyboard() {
    new Handler().postDelayed(() -> AppUtils.toggleKeyboard(getActivity()), 100);
  }


  @Override public int getFolderType() {
    return AccountManager2.getFolderType(searchViewModel.folderName.getValue());
  }

  @Override public String getFolderName() {
    return searchViewModel.folderName.getValue();
  }

  @Override public int getLayoutResId() {
    return R.layout.fragment_search;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = super.onCreateView(inflater, container, savedInstanceState);
    // Binds SearchFragment's own views onto the root the base class inflated; onDestroyView
    // releases them after the base class cleans up.
    unbinder2 = ButterKnife.bind(this, root);
    return root;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder2.unbind();
  }

  @Override public void initData() {
    super.initData();
  }


  @Override public void initListeners() {
    searchView.setListener(this);
    searchView.setRecentSearchActionListener(this);
    resultCallback = new MailListObserver(this);
    // Pull to refresh repeats the server search with the search view's current text and flags. The
    // swipe spinner stops at once, and performSearch shows its own indicator.
    mSwipeRefresh.setOnRefreshListener(() -> {
      adapter.openSwipe();
      mSwipeRefresh.setRefreshing(false);
      if (!NetworkUtils.isNetworkAvailable()) {
        ToastUtils.showToast(R.string.m_check_internet_connect);
        return;
      }
      performSearch(searchView.getSearchString(), searchView.isUnread(), searchView.isStarred());
    });
  }

  /**
   * Instead of a spinner, the empty list asks for search text until the user types.
   */
  @Override public void showLoadingState() {
    recyclerView.setEmptyText(getResources().getString(R.string.plz_input_text_to_search));

    recyclerView.setState(CustomRecyclerView.State.EMPTY);
  }

  @Override public void initRecyclerView() {
    super.initRecyclerView();
    hideKeyboard();

  }

  @Override public void initViewModels() {
    FragmentActivity activity = getActivity();
    mainViewModel = ViewModelProviders.of(activity).get(MainViewModel.class);
    // Scoped to this fragment, so each search screen gets a new view model seeded with the main
    // screen's folder, page and filter.
    searchViewModel = ViewModelProviders.of(this,
        new SearchViewModel.Factory(activity.getApplication(), mainViewModel.folderName.getValue(),
            mainViewModel.page, mainViewModel.filterType)).
        get(SearchViewModel.class);
  }

  @Override protected MailAdapter createAdapter() {
    return searchAdapter;
  }

  @Override public void onSearchClick() {

  }

  @Override public void onSearch(String text, boolean isStared, boolean hasAttachments) {
    performSearch(text, isStared, hasAttachments);

  }

  @Override public void onReadStateChanged(boolean unread) {
    if (unread) {
      logEvent("SEARCH_BY_UNREAD");
    }
    searchViewModel.unreadOnly.setValue(unread);
  }

  @Override public void onFlaggedChanged(boolean flagged) {
    if (flagged) {
      logEvent("SEARCH_BY_FLAGGED");

    }
    searchViewModel.flaggedOnly.setValue(flagged);
  }

  /**
   * Picking a recent search fills the box, runs the local query and saves the string as recent
   * again.
   */
  @Override public void onRecentSearchSelected(RecentSearch recentSearch) {
    searchView.setText(recentSearch.searchString);
    searchViewModel.queryText.setValue(recentSearch.searchString);
    searchView.hideRecentSearches();
    RoomDbHelper.getInstance().saveRecentSearch(recentSearch.searchString);
  }

  /**
   * Empty text is not saved as a recent search. Any running body load is cancelled before the new
   * query reaches the view model, and from here an empty list means no match rather than no input.
   */
  @Override public void onTextChanged(String text) {
    if (!TextUtils.isEmpty(text)) {
      RoomDbHelper.getInstance().saveRecentSearch(text);
    }
    searchAdapter.setSearchQuery(text);
    recyclerView.setEmptyText(getResources().getString(R.string.no_message_match_your_search));
    Logger.debugObjects("SearchFragment", "onSearchTextChanged: ", text);
    EmailBodyLoader.cancelProcess();
    searchViewModel.queryText.setValue(text);
  }

  /**
   * Left empty, so the base class's sync does not run on the search screen.
   */
  @Override public void checkAndSyncEmails() {

  }

  @Override public void onFolderChanged(String folderName) {
    logEvent("SEARCH_BY_FOLDER_" + folderName);
    searchViewModel.folderName.setValue(folderName);
  }

  @Override public void onBackClick() {
    UiUtils.hideKeyboard(getActivity());
    getActivity().onBackPressed();
  }

  @Override public void onFilterClick() {
    // The dialog opens with the current search settings, and its choices come back through this
    // fragment's listener methods.
    DialogSearchType dialog =
        DialogSearchType.newInstance(searchViewModel.searchBy.getValue(), searchViewModel.flaggedOnly.getValue(),
            searchViewModel.withAttachments.getValue(), searchViewModel.unreadOnly.getValue(),
            searchViewModel.folderName.getValue());
    dialog.show(getChildFragmentManager(), "");
    dialog.setListener2(this);
  }

  @Override public void onAttachmentChanged(boolean hasAttachments) {
    if (hasAttachments) {
      logEvent("SEARCH_BY_WITH_ATTACHMENT");
    }
    searchViewModel.withAttachments.setValue(hasAttachments);

  }

  @Override public void onSearchByChanged(SearchBy selectedSearch) {

    logEvent("SEARCH_BY_" + selectedSearch.name());
    searchViewModel.searchBy.setValue(selectedSearch);
  }

  /**
   * Empty text or no network stops with a toast. Otherwise it shows the refresh indicator, starts
   * MainModel's search in the chosen folder and hides the keyboard, with results arriving through
   * resultCallback.
   */
  private void performSearch(String text, boolean isFlagged, boolean hasAttachments) {
    if (TextUtils.isEmpty(text)) {
      ToastUtils.showToast(getString(R.string.plz_input_text_to_search));
      return;
    }
    if (!NetworkUtils.isNetworkAvailable()) {
      ToastUtils.showToast(R.string.m_check_internet_connect);
      return;
    }

    ToastUtils.showToast(R.string.searching_mail_from_server);
    showRefreshIndicator();
    MainModel.loadEmailsFromServer(text, isFlagged, hasAttachments, searchViewModel.folderName.getValue(),
        resultCallback);
    UiUtils.hideKeyboard(getActivity());
  }
}
