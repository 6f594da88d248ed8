/*
 * Routes each click that the DebouncingOnClickListener base lets through into
 * FilterSelectorDialogFragment.onClick, with the clicked view.
 */
package com.email.mailonline.gmomail.userinterface.main.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterSelectorClickHandler extends DebouncingOnClickListener {
  /**
   * The binding reference is kept beside the fragment, and only the fragment is used when a click
   * arrives.
   */
  final FilterSelectorDialogFragment_ViewBinding binding;

  final FilterSelectorDialogFragment fragment;

  FilterSelectorClickHandler(final FilterSelectorDialogFragment_ViewBinding binding,
      final FilterSelectorDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(final View doClick) {
    fragment.onClick(doClick);
  }
}
