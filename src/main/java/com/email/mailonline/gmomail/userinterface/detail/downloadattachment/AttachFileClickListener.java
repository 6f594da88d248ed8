/*
 * Debounced click listener that hands each accepted click, with its view, to the holder's onClick.
 * The butterknife base class drops rapid repeat clicks, so doClick runs only for the clicks it
 * lets through.
 */
package com.email.mailonline.gmomail.userinterface.detail.downloadattachment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks on the row container to the holder.
 */
class AttachFileClickListener extends DebouncingOnClickListener {
    final AttachFilesReceiveAdapter$MyViewHolder_ViewBinding binding;
    final AttachFilesReceiveAdapter.MyViewHolder holder;

    AttachFileClickListener(AttachFilesReceiveAdapter$MyViewHolder_ViewBinding binding,
                            AttachFilesReceiveAdapter.MyViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
