/*
 * Binds the title text and the row container of FolderSelectorDialogFragment and attaches a click
 * action to its close button. unbind nulls both fields, clears the listener and throws if it runs
 * twice.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class FolderSelectorDialogFragment_ViewBinding implements Unbinder {
  private FolderSelectorDialogFragment target;

  private View viewClose;

  public FolderSelectorDialogFragment_ViewBinding(FolderSelectorDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // llAdd is the container that populateFolders fills with folder buttons and dividers.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new FolderSelectorCloseAction(this, target));
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for nulling its fields after this.target is
    // cleared.
    FolderSelectorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.linearLayout = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
