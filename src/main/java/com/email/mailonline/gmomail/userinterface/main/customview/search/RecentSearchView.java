/*
 * Shows recent searches in a CustomRecyclerView. onInit creates the adapter, gives the list a
 * vertical LinearLayoutManager, sets the list state to LOADING and sets its empty text. getData
 * then reads the searches from Room on an IO thread and passes each result to the adapter on the
 * main thread; errors go to Crashlytics. Detaching from the window disposes the read.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.search;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import app.util.AppUtils;

import com.crashlytics.android.Crashlytics;
import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;
import com.email.mailonline.gmomail.userinterface.customview.BaseCustomView;
import com.email.mailonline.gmomail.userinterface.customview.CustomRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RecentSearchView extends BaseCustomView {
    CustomRecyclerView rcvRecentSearch;
    private RecentSearchAdapter adapter;

    public RecentSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onInit() {
        adapter = new RecentSearchAdapter();
        rcvRecentSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvRecentSearch.setAdapter(adapter);
        rcvRecentSearch.setState(CustomRecyclerView.State.LOADING);
        rcvRecentSearch.setEmptyText(AppUtils.getStringById(R.string.no_recent_search));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.recent_search_view;
    }

    private Disposable searchSubscription;

    public void getData() {
        searchSubscription = RoomDbHelper.getInstance()
                .getRecentSearches()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recentSearches -> {
                    // This check covers a result that arrives before onInit has created the
                    // adapter.
                    if (adapter != null) {
                        adapter.setRecentSearches(recentSearches);
                    }
                }, Crashlytics::logException);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The field stays null if getData was never called.
        if (searchSubscription != null) {
            searchSubscription.dispose();
        }
    }

    public void setListener(RecentSearchAdapter.RecentSearchListener listener) {
        // Must be called after onInit, because it goes straight to the adapter that onInit
        // creates.
        adapter.setListener(listener);
    }
}
