/*
 * Closes the fragment's progress indicator, then shows the dispatcher's result string as a toast.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import com.email.mailonline.gmomail.common.EmailActionDispatcher;

import app.util.ToastUtils;

class FragmentStringCallback implements EmailActionDispatcher.StringCallback {
  final DetailMailItemFragment fragment;

  FragmentStringCallback(DetailMailItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResult(String m) {
    fragment.dismissProgress();
    ToastUtils.showToast(m);
  }
}
