/*
 * When an email action is about to run, stops the fragment from observing its email. After a short
 * delay it asks the hosting DetailMailContainerActivity to remove the email at this fragment's
 * position.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import com.email.mailonline.gmomail.common.EmailActionDispatcher;
import com.email.mailonline.gmomail.data.entity.Email;

import java.util.List;

class FragmentActionCompletionListener extends EmailActionDispatcher.ActionCallback {
  final DetailMailItemFragment fragment;

  FragmentActionCompletionListener(DetailMailItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPrepareToPerformAction(List<Email> emails) {
    fragment.viewItemModel.emailLiveData.removeObservers(fragment);
    // The 300 ms task is posted through the scroll view. By then the fragment may be detached, and
    // a null activity skips the removal.
    fragment.scrollView.postDelayed(() -> {
      DetailMailContainerActivity activity = (DetailMailContainerActivity) fragment.getActivity();
      if (activity != null) {
        activity.removeEmailAt(fragment.position);
      }
    }, 300);
  }
}
