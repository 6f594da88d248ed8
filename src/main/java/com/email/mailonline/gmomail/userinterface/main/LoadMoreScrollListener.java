/*
 * Asks for the next page of the email list when the user scrolls near its end. It does this only
 * in the unfiltered view, only when the fragment is not syncing, and only when at least 12 items
 * are shown. It shows the end spinner, asks MainModel for the page, and passes the result on the
 * main thread to the fragment's list observer, which hides the spinner again.
 */
package com.email.mailonline.gmomail.userinterface.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.email.mailonline.gmomail.common.EndlessScrollListener;
import com.email.mailonline.gmomail.common.FilterType;
import com.email.mailonline.gmomail.data.local.AccountManager2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.util.Logger;
import mail.model.MainModel;

class LoadMoreScrollListener extends EndlessScrollListener{

  final MailFragment fragment;

  LoadMoreScrollListener(MailFragment mailFragment,
      LinearLayoutManager linearLayoutManager) {
    super(linearLayoutManager);
    this.fragment = mailFragment;
  }

  @Override
  public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
    if (fragment.mainViewModel.filterType != FilterType.ALL) {
      return;
    }

    if (fragment.syncing) {
      return;
    }
    // Too few items loaded yet to page further
    if (totalItemsCount < 12) {
      return;
    }
    Logger.errorObjects("MailFragment", "onLoadMore: ", totalItemsCount);
    fragment.adapter.showEndProgress();
    // The offset is rounded down to a multiple of 15: 37 loaded items give 37 - 7 = 30, and 45
    // give 45.
    int index = totalItemsCount - totalItemsCount % 15;
    MainModel.loadEmailPage(fragment.getFolderName(), index, AccountManager2.getCurrentAccount()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(fragment.createListObserver());
  }
}
