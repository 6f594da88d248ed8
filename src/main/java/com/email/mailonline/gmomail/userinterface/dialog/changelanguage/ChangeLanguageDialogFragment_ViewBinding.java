/*
 * Looks up the dialog fragment's list, search view, and Cancel and OK text views, and sends clicks
 * on both buttons to onViewClicked through debouncing listeners. unbind reverses the lookups and
 * removes the listeners, and the Cancel and OK views are kept in fields so unbind can reach them.
 * The constructor runs from ButterKnife.bind in onCreateView, and each lookup fails if its id is
 * missing from the dialog layout.
 */
package com.email.mailonline.gmomail.userinterface.dialog.changelanguage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.customview.MaterialSearchView;

public class ChangeLanguageDialogFragment_ViewBinding implements Unbinder {
  private ChangeLanguageDialogFragment target;

  private View cancelView;
  private View okView;

  public ChangeLanguageDialogFragment_ViewBinding(ChangeLanguageDialogFragment target,
      View view) {
    this.target = target;

    target.rcvChangeLanguage = Utils.findRequiredViewAsType(view, R.id.rcv_change_language, "field 'rcvChangeLanguage'", RecyclerView.class);
    // findRequiredView followed by castView keeps the plain View, which then gets both the typed
    // field and the click listener.
    View canel = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(canel, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    this.cancelView = canel;
    canel.setOnClickListener(new CancelClickListener(this, target));
    View ok = Utils.findRequiredView(view, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(ok, R.id.tv_ok, "field 'tvOk'", TextView.class);
    this.okView = ok;
    ok.setOnClickListener(new OkClickListener(this, target));
    target.searchView = Utils.findRequiredViewAsType(view, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
  }

  @Override
  public void unbind() {
    ChangeLanguageDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvChangeLanguage = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.searchView = null;

    // Removing the listeners means the views no longer hold the fragment through them.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
