/*
 * Error side of attachment scaling: the throwable is dropped and the item is reported finished, so
 * the attachment keeps its earlier path and size.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import io.reactivex.functions.Consumer;

class AttachmentErrorConsumer implements Consumer<Throwable>
{
    final int position;
    final ComposeMailActivity activity;
    final boolean notify;

    AttachmentErrorConsumer( ComposeMailActivity activity, int position, boolean notify )
    {
        this.activity = activity;
        this.position = position;
        this.notify = notify;
    }

    @Override
    public void accept( Throwable throwable )
    {
        activity.onScalingFinished( position, notify );
    }
}
