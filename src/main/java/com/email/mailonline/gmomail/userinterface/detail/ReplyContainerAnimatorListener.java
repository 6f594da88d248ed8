/*
 * When the reply container's animation starts, swaps the container's menu icon to
 * R.drawable.ic_path.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.email.mailonline.gmomail.R;

class ReplyContainerAnimatorListener extends AnimatorListenerAdapter {
  final DetailMailContainerActivity activity;

  ReplyContainerAnimatorListener(DetailMailContainerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    ImageView closeIcon = activity.llReplyContainer.getMenuIconView();
    activity.llReplyContainer.isOpened();
    // Set at every animation start, with no check on direction, so the icon changes before any
    // motion is drawn.
    closeIcon.setImageResource(R.drawable.ic_path);
  }
}
