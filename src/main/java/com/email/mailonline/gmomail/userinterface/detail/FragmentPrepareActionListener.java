/*
 * Before an email action, this callback's only work is logging the fragment's position. Unlike the
 * completion listener, it neither removes observers nor removes the page.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import com.email.mailonline.gmomail.common.EmailActionDispatcher;
import com.email.mailonline.gmomail.data.entity.Email;

import app.util.Logger;

import java.util.List;

class FragmentPrepareActionListener extends EmailActionDispatcher.ActionCallback {
  final DetailMailItemFragment fragment;

  FragmentPrepareActionListener(DetailMailItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPrepareToPerformAction(List<Email> emails) {
    // The tag matches the fragment, so these entries appear among its other logs.
    Logger.debugObjects("DetailMailItemFragment", "onPrepareToPerformAction: ", fragment.position);
  }
}
