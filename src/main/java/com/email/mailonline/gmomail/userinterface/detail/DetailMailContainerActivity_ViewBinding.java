/*
 * Connects DetailMailContainerActivity's pager, reply-menu and reply-all fields to the inflated
 * layout, gives six clickable views their own click listener, and undoes all of this in unbind.
 * Each clickable view is kept in a field because unbind needs it to remove the listener after the
 * activity's fields have been cleared. The description strings passed to each lookup name the
 * activity field or method the view serves, and they appear in the error ButterKnife raises when a
 * required view is missing.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.ViewPagerFixedCrashZoomInOut;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class DetailMailContainerActivity_ViewBinding implements Unbinder {
  private DetailMailContainerActivity target;

  private View viewFabReplyAll;

  private View viewIvDelete;

  private View viewIvBack;

  private View viewIvMore;

  private View viewFabForward;

  private View viewFabReply;

  public DetailMailContainerActivity_ViewBinding(final DetailMailContainerActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerFixedCrashZoomInOut.class);
    target.llReplyContainer = Utils.findRequiredViewAsType(source, R.id.fam_reply, "field 'llReplyContainer'", FloatingActionMenu.class);
    // fab_reply_all is both a bound field and a click target, so the same view is cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.fab_reply_all, "field 'fabReplyAll' and method 'onViewClicked'");
    target.fabReplyAll = Utils.castView(view, R.id.fab_reply_all, "field 'fabReplyAll'", FloatingActionButton.class);
    viewFabReplyAll = view;
    view.setOnClickListener(new ContainerFirstViewClickListener(this, target));
    // The back, more and delete views are described as serving onClick, and the forward and reply
    // buttons as serving onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new ContainerFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    viewIvMore = view;
    view.setOnClickListener(new ContainerSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    viewIvDelete = view;
    view.setOnClickListener(new ContainerThirdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fab_forward, "method 'onViewClicked'");
    viewFabForward = view;
    view.setOnClickListener(new ContainerSecondViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fab_reply, "method 'onViewClicked'");
    viewFabReply = view;
    view.setOnClickListener(new ContainerThirdViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    DetailMailContainerActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llReplyContainer = null;
    target.fabReplyAll = null;

    viewFabReplyAll.setOnClickListener(null);
    viewFabReplyAll = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewFabForward.setOnClickListener(null);
    viewFabForward = null;
    viewFabReply.setOnClickListener(null);
    viewFabReply = null;
  }
}
