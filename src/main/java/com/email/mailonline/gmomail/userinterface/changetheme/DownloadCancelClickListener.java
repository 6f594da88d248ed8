/*
 * Debounced listener on the download dialog's cancel view. Each accepted click passes the view to
 * the fragment's onViewClicked, which it shares with the hide view; the fragment can tell the two
 * apart by id.
 */
package com.email.mailonline.gmomail.userinterface.changetheme;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadCancelClickListener extends DebouncingOnClickListener {
  final DownloadThemeDialogFragment_ViewBinding binding;

  final DownloadThemeDialogFragment fragment;

  DownloadCancelClickListener(DownloadThemeDialogFragment_ViewBinding binding,
      DownloadThemeDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
