/*
 * Looks up each view of DetailMailItemFragment by id in the source view and stores it in the
 * fragment's fields. It also attaches a debounced click listener to three of those views, each
 * listener holding this binding and the fragment. Butter Knife's required-view lookups throw when
 * an id is missing or the view has the wrong class, so the layout must contain every id used here.
 * unbind reverses the work exactly once: it clears every field, detaches the three listeners and
 * drops its own references.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.detail.customview.ItemInforDetail;
import com.email.mailonline.gmomail.userinterface.detail.customview.TouchyWebView;

public class DetailMailItemFragment_ViewBinding implements Unbinder {
  private DetailMailItemFragment target;

  /**
   * Kept only so unbind can remove this view's click listener and then release it.
   */
  private View itemFromView;

  /**
   * Kept only for unbind; ll_to_me has no matching field on the fragment.
   */
  private View toMeView;

  /**
   * Kept only so unbind can detach the listener on the mark-important icon.
   */
  private View markImportantView;

  /**
   * If a lookup throws partway, the fields assigned before it stay set on the fragment. Each
   * quoted string is used only as the description in the lookup's error message.
   */
  public DetailMailItemFragment_ViewBinding(final DetailMailItemFragment target, View source) {
    this.target = target;

    // Reused for the three views that get listeners, because each one needs the raw View kept for
    // unbind as well as any typed field.
    View view;
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvAddressMail =
        Utils.findRequiredViewAsType(source, R.id.tv_address_mail, "field 'tvAddressMail'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar_letter, "field 'ivAvatar'", ImageView.class);
    // Found first as a plain View, because this one lookup feeds the typed field, the stored
    // reference and the listener. The description names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.ic_mark_important, "field 'ivMarkImportant' and method 'onViewClicked'");
    target.ivMarkImportant = Utils.castView(view, R.id.ic_mark_important, "field 'ivMarkImportant'", ImageView.class);
    markImportantView = view;
    view.setOnClickListener(new DetailItemFragmentClickListener(this, target));
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rcvAttachments =
        Utils.findRequiredViewAsType(source, R.id.rv_attachments, "field 'rcvAttachments'", RecyclerView.class);
    target.tvAllSize = Utils.findRequiredViewAsType(source, R.id.tv_all_size, "field 'tvAllSize'", TextView.class);
    target.lnlAttachsFiles =
        Utils.findRequiredViewAsType(source, R.id.lnl_attachs_files, "field 'lnlAttachsFiles'", LinearLayout.class);
    target.wvContentMail =
        Utils.findRequiredViewAsType(source, R.id.wv_content_mail, "field 'wvContentMail'", TouchyWebView.class);
    target.progressLoading =
        Utils.findRequiredViewAsType(source, R.id.pb_loading_detail_mail, "field 'progressLoading'", ProgressBar.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", Button.class);
    target.retryView = Utils.findRequiredViewAsType(source, R.id.retry_view, "field 'retryView'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    target.llToMeDetail =
        Utils.findRequiredViewAsType(source, R.id.ll_to_me_detail, "field 'llToMeDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_from, "field 'itemFrom' and method 'onViewClicked'");
    target.itemFrom = Utils.castView(view, R.id.item_from, "field 'itemFrom'", ItemInforDetail.class);
    itemFromView = view;
    view.setOnClickListener(new DetailItemFragmentSecondClickListener(this, target));
    target.itemTo = Utils.findRequiredViewAsType(source, R.id.item_to, "field 'itemTo'", ItemInforDetail.class);
    target.itemCc = Utils.findRequiredViewAsType(source, R.id.item_cc, "field 'itemCc'", ItemInforDetail.class);
    target.itemBcc = Utils.findRequiredViewAsType(source, R.id.item_bcc, "field 'itemBcc'", ItemInforDetail.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", ItemInforDetail.class);
    // ll_to_me is bound only for its click, so no fragment field receives it and toMeView is the
    // only reference to it here.
    view = Utils.findRequiredView(source, R.id.ll_to_me, "method 'onViewClicked'");
    toMeView = view;
    view.setOnClickListener(new DetailItemFragmentThirdClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the resets below can still reach the
    // fragment.
    DetailMailItemFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled, so the fragment holds no references to
    // this layout's views.
    target.tvFrom = null;
    target.tvAddressMail = null;
    target.ivAvatar = null;
    target.ivMarkImportant = null;
    target.tvSubject = null;
    target.tvTime = null;
    target.rcvAttachments = null;
    target.tvAllSize = null;
    target.lnlAttachsFiles = null;
    target.wvContentMail = null;
    target.progressLoading = null;
    target.msg = null;
    target.btnRetry = null;
    target.retryView = null;
    target.scrollView = null;
    target.ivDetail = null;
    target.llToMeDetail = null;
    target.itemFrom = null;
    target.itemTo = null;
    target.itemCc = null;
    target.itemBcc = null;
    target.itemDate = null;

    // Listeners hold the binding and the fragment, so each one is detached before its view
    // reference is dropped; otherwise the views would keep both reachable.
    markImportantView.setOnClickListener(null);
    markImportantView = null;
    itemFromView.setOnClickListener(null);
    itemFromView = null;
    toMeView.setOnClickListener(null);
    toMeView = null;
  }
}
