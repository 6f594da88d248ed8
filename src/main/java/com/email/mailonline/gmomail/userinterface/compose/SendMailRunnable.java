/*
 * Task that dismisses the shared progress indicator, then asks the activity to scale attachments
 * if needed, passing its flag through unchanged.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import app.util.AppUtils;

class SendMailRunnable implements Runnable
{
    final ComposeMailActivity activity;
    final boolean flag;

    SendMailRunnable( ComposeMailActivity activity, boolean flag )
    {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void run()
    {
        AppUtils.dismissProgress();
        activity.scaleAttachmentsIfNeeded( flag );
    }
}
