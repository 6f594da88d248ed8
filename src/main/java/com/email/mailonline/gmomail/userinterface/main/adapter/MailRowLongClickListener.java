/*
 * Hands a long press on a mail row to MailViewHolder.onItemLongClick and returns its result, which
 * tells Android whether the press was consumed; it is not debounced.
 */
package com.email.mailonline.gmomail.userinterface.main.adapter;

import android.view.View;

class MailRowLongClickListener implements android.view.View.OnLongClickListener {
    final MailAdapter$MailViewHolder_ViewBinding binding;
    final MailAdapter.MailViewHolder holder;

    MailRowLongClickListener(MailAdapter$MailViewHolder_ViewBinding binding, MailAdapter.MailViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        return this.holder.onItemLongClick(view);
    }
}
