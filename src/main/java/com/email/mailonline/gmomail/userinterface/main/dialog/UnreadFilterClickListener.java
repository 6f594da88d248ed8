/*
 * Debouncing listener on the filter dialog's unread button. Each accepted click goes to
 * FilterSelectorDialogFragment.onClick, which reports UN_READ if a listener is set and then
 * dismisses.
 */
package com.email.mailonline.gmomail.userinterface.main.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnreadFilterClickListener extends DebouncingOnClickListener {
  final FilterSelectorDialogFragment_ViewBinding binding;

  final FilterSelectorDialogFragment fragment;

  UnreadFilterClickListener(
      FilterSelectorDialogFragment_ViewBinding binding, FilterSelectorDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
