/*
 * Receives the file produced for one attachment and counts it under the scale level it was
 * requested at. It then points the attachment at that file with its new length and tells the
 * compose activity that this list position is done.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;

import io.reactivex.functions.Consumer;

import java.io.File;

class AttachmentDownloadConsumer implements Consumer<File>
{
    final ComposeMailActivity activity;
    final int attachType;
    final EmailAttachmentFile attachment;
    final int position;
    final boolean notify;

    AttachmentDownloadConsumer( ComposeMailActivity activity, int attachType, EmailAttachmentFile attachment,
            int position, boolean notify )
    {
        this.activity = activity;
        this.attachType = attachType;
        this.attachment = attachment;
        this.position = position;
        this.notify = notify;
    }

    @Override
    public void accept( File compressedFile )
    {
        // Only types 90, 70 and 40 increment a counter on the activity; any other type still
        // updates the attachment but is not counted.
        if ( attachType == 90 )
        {
            activity.scaleLevel90++;
        }
        else if ( attachType == 70 )
        {
            activity.scaleLevel70++;
        }
        else if ( attachType == 40 )
        {
            activity.scaleLevel40++;
        }
        // Both the path field and the downloaded path are set to the new file, and the size is
        // read from disk so later size checks use the produced length.
        attachment.path = compressedFile.getPath();
        attachment.setPathDownloaded( compressedFile.getPath() );
        attachment.size = compressedFile.length();
        activity.onScalingFinished( position, notify );
    }
}
