/*
 * Binds the three action rows of ActionWithMailBottomSheetDialogFragment and sends their clicks to
 * the fragment's onViewClicked, with one debouncing listener per row. Each row view is kept in a
 * field so that unbind can detach its listener later.
 */
package com.email.mailonline.gmomail.userinterface.main.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.main.customview.ItemActionForBottomSheetDialog;

public class ActionWithMailBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private ActionWithMailBottomSheetDialogFragment target;

  /**
   * Held only so unbind can remove the listener; the same holds for the two views below.
   */
  private View moveView;

  private View markFlaggedView;

  private View markSpamView;

  public ActionWithMailBottomSheetDialogFragment_ViewBinding(
      final ActionWithMailBottomSheetDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each row is looked up once, cast to the field type, stored and given its listener. A missing
    // id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.item_move, "field 'itemMoveTo' and method 'onViewClicked'");
    target.itemMoveTo = Utils.castView(view, R.id.item_move, "field 'itemMoveTo'", ItemActionForBottomSheetDialog.class);
    moveView = view;
    view.setOnClickListener(new MoveToClickListener(this, target));
    // The item_mark_flagged view fills itemMarkImportant.
    view = Utils.findRequiredView(source, R.id.item_mark_flagged, "field 'itemMarkImportant' and method 'onViewClicked'");
    target.itemMarkImportant = Utils.castView(view, R.id.item_mark_flagged, "field 'itemMarkImportant'", ItemActionForBottomSheetDialog.class);
    markFlaggedView = view;
    view.setOnClickListener(new MarkImportantClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_mark_spam, "field 'itemMarkSpam' and method 'onViewClicked'");
    target.itemMarkSpam = Utils.castView(view, R.id.item_mark_spam, "field 'itemMarkSpam'", ItemActionForBottomSheetDialog.class);
    markSpamView = view;
    view.setOnClickListener(new MarkSpamClickListener(this, target));
  }

  @Override
  public void unbind() {
    ActionWithMailBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before clearing, so a repeated unbind fails at the check above instead of touching
    // fields that are already cleared.
    this.target = null;

    target.itemMoveTo = null;
    target.itemMarkImportant = null;
    target.itemMarkSpam = null;

    // Removing the listeners drops the views' references to the fragment that those listeners
    // hold.
    moveView.setOnClickListener(null);
    moveView = null;
    markFlaggedView.setOnClickListener(null);
    markFlaggedView = null;
    markSpamView.setOnClickListener(null);
    markSpamView = null;
  }
}
