/*
 * Connects FirstConditionSearchView to its inflated layout with ButterKnife. The constructor looks
 * up each required view under source and stores it in the target's package-visible fields. It also
 * gives each of the four option views a debouncing click listener that calls target.onViewClicked.
 * unbind may run once: it nulls those fields and detaches the listeners, so the view tree no
 * longer reaches the target.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class FirstConditionSearchView_ViewBinding implements Unbinder {
  private FirstConditionSearchView target;

  /**
   * These four references exist because unbind nulls the target's fields before it removes the
   * listeners, so they are the only route back to the clickable views at that point.
   */
  private View viewSearchAll;

  private View viewSearchFrom;

  private View viewSearchTo;

  private View viewSearchSubject;

  public FirstConditionSearchView_ViewBinding(FirstConditionSearchView target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the lookup throws, and the quoted
    // description names the field in the error message.
    target.tvTitleSearchBy = Utils.findRequiredViewAsType(source, R.id.tv_title_search_by, "field 'tvTitleSearchBy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_all, "field 'tvSearchAll' and method 'onViewClicked'");
    target.tvSearchAll = Utils.castView(view, R.id.tv_search_all, "field 'tvSearchAll'", TextView.class);
    viewSearchAll = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread's next
    // frame, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_from, "field 'tvSearchFrom' and method 'onViewClicked'");
    target.tvSearchFrom = Utils.castView(view, R.id.tv_search_from, "field 'tvSearchFrom'", TextView.class);
    viewSearchFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_to, "field 'tvSearchTo' and method 'onViewClicked'");
    target.tvSearchTo = Utils.castView(view, R.id.tv_search_to, "field 'tvSearchTo'", TextView.class);
    viewSearchTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_subject, "field 'tvSearchSubject' and method 'onViewClicked'");
    target.tvSearchSubject = Utils.castView(view, R.id.tv_search_subject, "field 'tvSearchSubject'", TextView.class);
    viewSearchSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The container is bound as a plain field and has no click handler; only the four options do.
    target.llSearchByContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_by_container, "field 'llSearchByContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FirstConditionSearchView target = this.target;
    // A second unbind throws rather than running the cleanup again on views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleSearchBy = null;
    target.tvSearchAll = null;
    target.tvSearchFrom = null;
    target.tvSearchTo = null;
    target.tvSearchSubject = null;
    target.llSearchByContainer = null;

    viewSearchAll.setOnClickListener(null);
    viewSearchAll = null;
    viewSearchFrom.setOnClickListener(null);
    viewSearchFrom = null;
    viewSearchTo.setOnClickListener(null);
    viewSearchTo = null;
    viewSearchSubject.setOnClickListener(null);
    viewSearchSubject = null;
  }
}
