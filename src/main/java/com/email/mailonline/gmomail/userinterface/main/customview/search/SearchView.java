/*
 * A search bar made of an auto-complete text field, close, filter and back buttons, a filter strip
 * and a recent-search list, all reporting to one SearchViewListener. Values pushed into
 * queryProcessor are debounced by one second, and only the last one in a pause reaches
 * listener.onTextChanged on the main thread. The keyboard's search action instead delivers the
 * field's text straight to onSearch. The debounce subscription is cleared on detach and rebuilt on
 * reattach, and whether it needs rebuilding is decided by whether disposables is empty.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.util.Logger;

import com.crashlytics.android.Crashlytics;
import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.SearchBy;
import com.email.mailonline.gmomail.userinterface.customview.BaseCustomView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SearchView extends BaseCustomView {
  AppCompatAutoCompleteTextView mEdtSearch;
  ImageButton btnClose;
  LinearLayout rlFilterSearchView;
  RecentSearchView recentSearchView;
  PublishProcessor<String> queryProcessor;
  SearchViewListener listener;
  CompositeDisposable disposables = new CompositeDisposable();
  Button btnFilter;

  public SearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The chain is built here, so after construction disposables holds one entry and the first
    // onAttachedToWindow does not add a second.
    setupDebounce();
  }

  @SuppressLint("CheckResult")
  private void setupDebounce() {
    queryProcessor = PublishProcessor.create();
    // debounce emits only after 1000 ms with no new value. For example, if 'a', 'ab' and 'abc'
    // arrive 300 ms apart, only 'abc' is delivered, one second after it arrived.
    disposables.add(queryProcessor.debounce(1000L, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(query -> {
          Logger.debugObjects("SearchView accept", query);
          // A listener must be set before the first debounced value arrives.
          listener.onTextChanged(query);
        }, Crashlytics::logException));
  }

  @Override
  protected void onBindEvents() {
    mEdtSearch.addTextChangedListener(new SearchTextWatcher(this));
    mEdtSearch.setOnEditorActionListener((view, actionId, event) -> {
      // Returning true consumes the search action; any other action returns false, so the editor
      // handles it as usual. The two flags come from isStarred and isUnread, which both return
      // false.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {

        listener.onSearch(mEdtSearch.getText()
            .toString(), isStarred(), isUnread());

        return true;
      }
      return false;
    });
    mEdtSearch.setOnClickListener(view -> {
      if (listener != null) {
        listener.onSearchClick();
        // The filter strip is opened only here, and only when the field holds text other than
        // spaces, because of the trim.
        if (rlFilterSearchView.getVisibility() == View.GONE && mEdtSearch.getText().toString().trim().length() > 0) {
          rlFilterSearchView.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  @Override
  protected void onInit() {
    mEdtSearch.requestFocus();
    recentSearchView.getData();
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.layout_search_view;
  }

  public void hideRecentSearches() {
    recentSearchView.setVisibility(GONE);
  }

  public String getSearchString() {
    return mEdtSearch.getText().toString();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Rebuilds the chain if it was cleared by an earlier detach.
    if (disposables.size() == 0) {
      setupDebounce();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Clearing keeps the CompositeDisposable usable, so the chain is rebuilt when the view is
    // reattached.
    disposables.clear();
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        // The back and close branches call the listener directly, while the filter branch checks
        // it for null first.
        listener.onBackClick();
        break;
      case R.id.btn_close:
        // The field is cleared only when it has text, and the listener is told about the empty
        // text immediately, without going through queryProcessor.
        if (!TextUtils.isEmpty(mEdtSearch.getText().toString())) {
          mEdtSearch.setText("");
          listener.onTextChanged("");
        }
        break;
      case R.id.btn_filter:
        if (listener != null) {
          listener.onFilterClick();
        }
        break;
    }
  }

  public void setSearchBy(SearchBy searchBy){

  }

  public boolean isStarred(){
    return false;
  }
  public boolean isUnread(){
    return false;
  }
  public void setCursorVisible(boolean cursorVisible) {
    mEdtSearch.setCursorVisible(cursorVisible);
  }

  public void setListener(SearchViewListener listener) {
    this.listener = listener;
  }

  public void setRecentSearchActionListener(RecentSearchAdapter.RecentSearchListener listener) {
    recentSearchView.setListener(listener);
  }

  public void setText(String searchStr) {
    mEdtSearch.setText(searchStr);
    // Moves the cursor to the end of the new text so that further typing appends to it.
    mEdtSearch.setSelection(mEdtSearch.getText().length());
  }

  public void setApiFolder(String inBoxName){

  }


  public static interface SearchViewListener {
    void onTextChanged(String newText);

    void onBackClick();

    void onFilterClick();

    void onSearchClick();

    void onSearch(String query,boolean isStarred,boolean isUnread);
  }



}
