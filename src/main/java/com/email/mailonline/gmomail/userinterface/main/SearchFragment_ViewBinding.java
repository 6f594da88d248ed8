/*
 * Binds SearchFragment's search view and card container on top of the MailFragment bindings that
 * the superclass constructor makes. unbind clears these two fields first and then lets the
 * superclass clear its own; a second call throws.
 */
package com.email.mailonline.gmomail.userinterface.main;

import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.main.customview.search.SearchView;

public class SearchFragment_ViewBinding extends MailFragment_ViewBinding {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    super(target, source);
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.cvSearchContainer = Utils.findRequiredViewAsType(source, R.id.cv_search_container, "field 'cvSearchContainer'", CardView.class);
  }

  @Override public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.cvSearchContainer = null;

    super.unbind();
  }
}
