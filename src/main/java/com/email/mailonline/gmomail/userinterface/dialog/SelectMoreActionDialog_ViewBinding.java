/*
 * Binds SelectMoreActionDialog's views: the constructor looks up eight required views in source,
 * stores three of them as typed Button fields on the dialog, and attaches a debounced action to
 * each that calls back into the dialog. unbind undoes all of this once, clearing the dialog's
 * fields and every listener. A second unbind call throws.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class SelectMoreActionDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; its null state is how a repeated unbind is
   * detected.
   */
  private SelectMoreActionDialog target;

  private View viewFlagged;

  private View viewMakeRead;

  private View viewSpam;

  private View viewClose;

  private View viewReply;

  private View viewForward;

  private View viewMove;

  private View viewDelete;

  public SelectMoreActionDialog_ViewBinding(SelectMoreActionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_flagged, "field 'btnFlagged' and method 'onClick'");
    // castView checks that the found view really is a Button before it is stored on the dialog.
    target.btnFlagged = Utils.castView(view, R.id.btn_flagged, "field 'btnFlagged'", Button.class);
    viewFlagged = view;
    view.setOnClickListener(new SelectMoreFlaggedClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.btn_make_read, "field 'btnMakeRead' and method 'onClick'");
    target.btnMakeRead = Utils.castView(view, R.id.btn_make_read, "field 'btnMakeRead'", Button.class);
    viewMakeRead = view;
    view.setOnClickListener(new SelectMoreMakeReadClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.btn_make_spam, "field 'btnSpam' and method 'onClick'");
    target.btnSpam = Utils.castView(view, R.id.btn_make_spam, "field 'btnSpam'", Button.class);
    viewSpam = view;
    view.setOnClickListener(new SelectMoreSpamClickAction(this, target));
    // Close, reply, forward, move and delete get no dialog field; their views are kept here only
    // so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClose'");
    viewClose = view;
    // Close goes to the dialog's onClose, while every other control here goes to its shared
    // onClick.
    view.setOnClickListener(new SelectMoreCloseAction(this, target));
    view = Utils.findRequiredView(source, R.id.btn_reply, "method 'onClick'");
    viewReply = view;
    view.setOnClickListener(new SelectMoreReplyClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.btn_forward, "method 'onClick'");
    viewForward = view;
    view.setOnClickListener(new SelectMoreForwardClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.btn_move, "method 'onClick'");
    viewMove = view;
    view.setOnClickListener(new SelectMoreMoveClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new SelectMoreDeleteClickAction(this, target));
  }

  @Override
  public void unbind() {
    SelectMoreActionDialog target = this.target;
    // The first call nulls target, so any later call lands here and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFlagged = null;
    target.btnMakeRead = null;
    target.btnSpam = null;

    // Removing each listener releases the action objects, which reference both this binding and
    // the dialog.
    viewFlagged.setOnClickListener(null);
    viewFlagged = null;
    viewMakeRead.setOnClickListener(null);
    viewMakeRead = null;
    viewSpam.setOnClickListener(null);
    viewSpam = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewReply.setOnClickListener(null);
    viewReply = null;
    viewForward.setOnClickListener(null);
    viewForward = null;
    viewMove.setOnClickListener(null);
    viewMove = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
