/*
 * Takes batches of emails from a page request and writes them into MainModel's store for the
 * fragment's folder; it keeps nothing itself. Its subscription joins the fragment's disposables,
 * and an error shows a toast and hides the list's end spinner.
 */
package com.email.mailonline.gmomail.userinterface.main;

import app.util.CollectionUtils;
import app.util.ToastUtils;

import com.email.mailonline.gmomail.data.entity.Email;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import mail.model.MainModel;

class EmailListObserver implements Observer<List<Email>> {

  final MailFragment fragment;

  EmailListObserver(MailFragment mailFragment) {
    this.fragment = mailFragment;
  }

  @Override public void onSubscribe(Disposable d) {
    fragment.disposables.add(d);
  }

  @Override public void onNext(List<Email> items) {
    if (fragment.isBusy()) {
      return;
    }
    // LoadMoreScrollListener rounds page offsets to steps of 15, so a shorter batch means the
    // folder has no further page.
    if (items.size() < 15) {
      fragment.adapter.hideEndProgress();
    }
    if (!CollectionUtils.isEmpty(items)) {
      MainModel.saveEmails(fragment.getFolderName(), items, false);
    }
  }

  @Override public void onError(Throwable t) {
    ToastUtils.showToast("Error: " + t.getMessage());
    fragment.adapter.hideEndProgress();
  }

  @Override public void onComplete() {

  }
}
