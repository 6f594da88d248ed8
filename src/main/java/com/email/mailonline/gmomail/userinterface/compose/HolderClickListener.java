/*
 * Forwards taps on a media grid cell to the holder's onClick, which checks the view id.
 * DebouncingOnClickListener drops taps that arrive too close together.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HolderClickListener extends DebouncingOnClickListener {
    final MediaAdapter.MyViewHolder holder;
    final MediaAdapter$MyViewHolder_ViewBinding binding;

    HolderClickListener(MediaAdapter$MyViewHolder_ViewBinding binding, MediaAdapter.MyViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
