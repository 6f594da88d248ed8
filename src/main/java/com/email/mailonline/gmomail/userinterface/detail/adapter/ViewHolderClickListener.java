/*
 * Receives clicks through Butter Knife's DebouncingOnClickListener, which drops repeated taps
 * arriving before the first is handled, and passes the tapped view to
 * FilesManagerAdapter.ViewHolder.onClick.
 */
package com.email.mailonline.gmomail.userinterface.detail.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewHolderClickListener extends DebouncingOnClickListener {
  final FilesManagerAdapter$ViewHolder_ViewBinding binding;

  final FilesManagerAdapter.ViewHolder holder;

  ViewHolderClickListener(FilesManagerAdapter$ViewHolder_ViewBinding binding, FilesManagerAdapter.ViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick(view);
  }
}
