/*
 * Forwards a click on an attachment row to the row's view holder, after the debounce that the
 * ButterKnife base class applies.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AttachFileItemClickListener extends DebouncingOnClickListener
{
    final AttachFilesAdapter$MyViewHolder_ViewBinding binding;
    final AttachFilesAdapter.MyViewHolder holder;

    AttachFileItemClickListener( AttachFilesAdapter$MyViewHolder_ViewBinding binding, AttachFilesAdapter.MyViewHolder holder )
    {
        this.binding = binding;
        this.holder = holder;
    }

    /**
     * The base class calls this instead of onClick, so repeated taps inside its short window reach
     * the holder only once.
     */
    @Override
    public void doClick( View view )
    {
        holder.onClick( view );
    }
}
