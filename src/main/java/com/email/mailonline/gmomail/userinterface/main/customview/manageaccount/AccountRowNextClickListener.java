/*
 * Forwards a debounced click to the account row's view holder via onViewClicked, the method
 * AccountRowClickListener also calls; the clicked view passes through as is.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountRowNextClickListener extends DebouncingOnClickListener {
    final ListAccountAdapter$ListAccountViewHolder_ViewBinding binding;
    final ListAccountAdapter.ListAccountViewHolder holder;

    AccountRowNextClickListener(ListAccountAdapter$ListAccountViewHolder_ViewBinding viewBinding, ListAccountAdapter.ListAccountViewHolder holder) {
        this.binding = viewBinding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onViewClicked(view);
    }
}
