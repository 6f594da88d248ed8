/*
 * Click listener that the row binding puts on the card container. DebouncingOnClickListener drops
 * clicks that follow another too closely, and each accepted click goes to ViewHolder.onClick.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewHolderClickListener extends DebouncingOnClickListener {
  final FilesManagerAdapter$ViewHolder_ViewBinding binding;

  final FilesManagerAdapter.ViewHolder holder;

  ViewHolderClickListener(FilesManagerAdapter$ViewHolder_ViewBinding binding,
      FilesManagerAdapter.ViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick(view);
  }
}
