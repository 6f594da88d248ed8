/*
 * Third click handler from the view binding; like the other two, it sends a debounced click and
 * the clicked view into the activity's onClick(View), which serves every bound control.
 */
package com.email.mailonline.gmomail.userinterface.detail.downloadattachment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadThirdClickListener extends DebouncingOnClickListener {
    final DownloadAttachmentActivity_ViewBinding binding;
    final DownloadAttachmentActivity activity;

    DownloadThirdClickListener(DownloadAttachmentActivity_ViewBinding downloadAttachmentActivity_ViewBinding,
                               DownloadAttachmentActivity downloadAttachmentActivity) {
        this.binding = downloadAttachmentActivity_ViewBinding;
        this.activity = downloadAttachmentActivity;
    }

    /**
     * Reached only through the base class's debounce gate, which blocks further clicks on any
     * debounced listener until the next main-thread frame.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
