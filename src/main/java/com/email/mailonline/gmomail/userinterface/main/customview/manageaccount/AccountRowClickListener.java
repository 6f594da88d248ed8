/*
 * Hands a debounced click on an account row to the row's view holder through onViewClicked.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountRowClickListener extends DebouncingOnClickListener {
    final ListAccountAdapter$ListAccountViewHolder_ViewBinding binding;
    final ListAccountAdapter.ListAccountViewHolder holder;

    AccountRowClickListener(ListAccountAdapter$ListAccountViewHolder_ViewBinding viewBinding, ListAccountAdapter.ListAccountViewHolder holder) {
        this.binding = viewBinding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // AccountRowNextClickListener calls this same method too, so the clicked view is the only
        // argument separating the two clicks.
        this.holder.onViewClicked(view);
    }
}
