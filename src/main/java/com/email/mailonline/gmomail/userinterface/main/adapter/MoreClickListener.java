/*
 * Hands a click on a mail row to the row's view holder, passing the clicked view as is;
 * ButterKnife's debouncing base drops clicks that follow each other too closely.
 */
package com.email.mailonline.gmomail.userinterface.main.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreClickListener extends DebouncingOnClickListener {
    final MailAdapter$MailViewHolder_ViewBinding binding;
    final MailAdapter.MailViewHolder holder;

    MoreClickListener(MailAdapter$MailViewHolder_ViewBinding binding, MailAdapter.MailViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onClick(view);
    }
}
