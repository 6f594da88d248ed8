/*
 * Binds the four filter buttons of FilterSelectorDialogFragment to its fields. It gives each
 * clickable view, including the root layout and the spacer, its own listener built from this
 * binding and the fragment. The views are kept in fields so that unbind can detach those listeners
 * and clear the fragment's button fields.
 */
package com.email.mailonline.gmomail.userinterface.main.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.main.customview.ItemFilterTypeSelector;

public class FilterSelectorDialogFragment_ViewBinding implements Unbinder {
  private FilterSelectorDialogFragment target;

  /**
   * Held only for unbind; the same holds for the five view fields below.
   */
  private View allView;

  private View unreadView;

  private View flaggedView;

  private View attachmentView;

  private View rootDialogView;

  private View spaceView;

  public FilterSelectorDialogFragment_ViewBinding(final FilterSelectorDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup here throws IllegalStateException if the id is missing, and castView throws if
    // the view is not an ItemFilterTypeSelector.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onClick'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", ItemFilterTypeSelector.class);
    allView = view;
    // The all and unread views use listeners that forward to the fragment's onClick; the other
    // four views get their own listener classes.
    view.setOnClickListener(new AllFilterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_unread, "field 'btnUnread' and method 'onClick'");
    target.btnUnread = Utils.castView(view, R.id.btn_unread, "field 'btnUnread'", ItemFilterTypeSelector.class);
    unreadView = view;
    view.setOnClickListener(new UnreadFilterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_flagged, "field 'btnFlagged' and method 'onClick'");
    target.btnFlagged = Utils.castView(view, R.id.btn_flagged, "field 'btnFlagged'", ItemFilterTypeSelector.class);
    flaggedView = view;
    view.setOnClickListener(new FilterSelectorClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.btn_attachment, "field 'btnAttachment' and method 'onClick'");
    target.btnAttachment = Utils.castView(view, R.id.btn_attachment, "field 'btnAttachment'", ItemFilterTypeSelector.class);
    attachmentView = view;
    view.setOnClickListener(new FilterSelectorClickCallback(this, target));
    // The root layout and the spacer have no fragment field, only a click listener.
    view = Utils.findRequiredView(source, R.id.ll_rootDialog, "method 'onClick'");
    rootDialogView = view;
    view.setOnClickListener(new FilterSelectorClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.space, "method 'onClick'");
    spaceView = view;
    view.setOnClickListener(new FilterSelectorClickListener(this, target));
  }

  @Override
  public void unbind() {
    FilterSelectorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.btnAll = null;
    target.btnUnread = null;
    target.btnFlagged = null;
    target.btnAttachment = null;

    // The listeners are removed so the views no longer reach the fragment through them.
    allView.setOnClickListener(null);
    allView = null;
    unreadView.setOnClickListener(null);
    unreadView = null;
    flaggedView.setOnClickListener(null);
    flaggedView = null;
    attachmentView.setOnClickListener(null);
    attachmentView = null;
    rootDialogView.setOnClickListener(null);
    rootDialogView = null;
    spaceView.setOnClickListener(null);
    spaceView = null;
  }
}
