/*
 * ButterKnife Unbinder that connects a MailAdapter.MailViewHolder to its row layout.
 * MailViewHolder's constructor triggers it through ButterKnife.bind. The constructor looks up each
 * view by id, assigns it to the matching holder field, and attaches listener objects to six views,
 * keeping its own references to those six. unbind reverses this by nulling the holder fields and
 * removing the listeners. unbind can succeed only once per binding.
 */
package com.email.mailonline.gmomail.userinterface.main.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.customview.swipereveallayout.SwipeRevealLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MailAdapter$MailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null. A null value is how a repeated unbind is
   * detected.
   */
  private MailAdapter.MailViewHolder target;

  /**
   * This and the next five fields keep the views whose listeners were set, so unbind can remove
   * those listeners without going through the holder.
   */
  private View rltMainContainerView;

  private View imgImportantView;

  private View btnMarkReadView;

  private View btnDeleteView;

  private View btnMoreView;

  private View avatarContainerView;

  /**
   * Each required lookup throws if its id is missing from the inflated layout, using the quoted
   * text to say which field or method needed it.
   */
  public MailAdapter$MailViewHolder_ViewBinding(final MailAdapter.MailViewHolder target, View view) {
    this.target = target;

    View view_;
    // The row container gets both a click and a long-click listener. Its description names onClick
    // and onItemLongClick, and each listener object receives both this binding and the holder.
    view_ = Utils.findRequiredView(view, R.id.view_main_container, "field 'rltMainContainer', method 'onClick', and method 'onItemLongClick'");
    target.rltMainContainer = view_;
    rltMainContainerView = view_;
    view_.setOnClickListener(new MailRowClickListener(this, target));
    view_.setOnLongClickListener(new MailRowLongClickListener(this, target));
    target.lnlMoreActionView = Utils.findRequiredView(view, R.id.lnl_more_action_mail, "field 'lnlMoreActionView'");
    target.imvAvatar = Utils.findRequiredViewAsType(view, R.id.img_avatar, "field 'imvAvatar'", CircleImageView.class);
    target.imvAvatarLetter = Utils.findRequiredViewAsType(view, R.id.imv_avatar_letter, "field 'imvAvatarLetter'", ImageView.class);
    target.imvStatus = Utils.findRequiredViewAsType(view, R.id.imv_status, "field 'imvStatus'", ImageView.class);
    view_ = Utils.findRequiredView(view, R.id.img_important, "field 'imgImportant' and method 'onClick'");
    // castView checks the found view against the field's type. A layout whose img_important is not
    // an ImageView fails here rather than at first use.
    target.imgImportant = Utils.castView(view_, R.id.img_important, "field 'imgImportant'", ImageView.class);
    imgImportantView = view_;
    view_.setOnClickListener(new ImportantClickListener(this, target));
    target.imvClip = Utils.findRequiredViewAsType(view, R.id.imv_clip, "field 'imvClip'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMailSender = Utils.findRequiredViewAsType(view, R.id.tv_mail_sender, "field 'tvMailSender'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(view, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvShortMailContent = Utils.findRequiredViewAsType(view, R.id.tv_short_mail_content, "field 'tvShortMailContent'", TextView.class);
    target.iconCheck = Utils.findRequiredViewAsType(view, R.id.ic_check_item_inbox, "field 'iconCheck'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(view, R.id.swipe_layout, "field 'swipeLayout'", SwipeRevealLayout.class);
    view_ = Utils.findRequiredView(view, R.id.btn_read, "field 'btnMarkRead' and method 'onClick'");
    target.btnMarkRead = Utils.castView(view_, R.id.btn_read, "field 'btnMarkRead'", ImageButton.class);
    btnMarkReadView = view_;
    view_.setOnClickListener(new MarkReadClickListener(this, target));
    target.llBtnMore = Utils.findRequiredViewAsType(view, R.id.ll_btn_more, "field 'llBtnMore'", LinearLayout.class);
    target.llBtnRead = Utils.findRequiredViewAsType(view, R.id.ll_btn_read, "field 'llBtnRead'", LinearLayout.class);
    view_ = Utils.findRequiredView(view, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view_, R.id.btn_delete, "field 'btnDelete'", ImageButton.class);
    btnDeleteView = view_;
    view_.setOnClickListener(new DeleteClickListener(this, target));
    view_ = Utils.findRequiredView(view, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = Utils.castView(view_, R.id.btn_more, "field 'btnMore'", ImageButton.class);
    btnMoreView = view_;
    view_.setOnClickListener(new MoreClickListener(this, target));
    // Unlike the other views, this one uses a plain findViewById, so it is null when the layout
    // lacks the id. bindData reads it only for view type 1.
    target.progressBarEnd = view.findViewById(R.id.progressBar_item_end);
    // This container gets a listener only. No holder field stores it.
    view_ = Utils.findRequiredView(view, R.id.rl_avatar_container, "method 'onClick'");
    avatarContainerView = view_;
    view_.setOnClickListener(new AvatarClickListener(this, target));
  }

  @Override
  public void unbind() {
    MailAdapter.MailViewHolder target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, holder code that reads these fields sees null views.
    target.rltMainContainer = null;
    target.lnlMoreActionView = null;
    target.imvAvatar = null;
    target.imvAvatarLetter = null;
    target.imvStatus = null;
    target.imgImportant = null;
    target.imvClip = null;
    target.tvTime = null;
    target.tvMailSender = null;
    target.tvSubject = null;
    target.tvShortMailContent = null;
    target.iconCheck = null;
    target.swipeLayout = null;
    target.btnMarkRead = null;
    target.llBtnMore = null;
    target.llBtnRead = null;
    target.btnDelete = null;
    target.btnMore = null;
    target.progressBarEnd = null;

    // Removing the listeners stops the stored views from referring, through the listener objects,
    // back to this binding and the holder.
    rltMainContainerView.setOnClickListener(null);
    rltMainContainerView.setOnLongClickListener(null);
    rltMainContainerView = null;
    imgImportantView.setOnClickListener(null);
    imgImportantView = null;
    btnMarkReadView.setOnClickListener(null);
    btnMarkReadView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    avatarContainerView.setOnClickListener(null);
    avatarContainerView = null;
  }
}
