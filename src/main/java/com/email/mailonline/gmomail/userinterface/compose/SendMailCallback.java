/*
 * Result callback for sending an email. On success it shows a toast, writes a debug log and
 * records a success event through the activity. On failure with a current account that has a
 * non-empty email, it reports to Crashlytics, shows an error toast and logs an analytics event. On
 * failure without such an account, it only records an account-empty error.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.os.Bundle;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

import app.util.AppUtils;
import app.util.CollectionUtils;
import app.util.EmailHelper;
import app.util.Logger;
import app.util.ToastUtils;

import lib.core.app.common.data.remote.callback.ResultCallback;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.local.AccountManager2;

class SendMailCallback extends ResultCallback<Boolean>
{
    final ComposeMailActivity activity;

    SendMailCallback( ComposeMailActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess( Boolean result )
    {
        ToastUtils.showToast( R.string.msg_sent_email_success );
        Logger.debugObjects( "ComposeMailActivity sendEmail onSuccess" );
        activity.logEvent( "ACTION_SEND_MAIL_SUCCESS" );
    }

    @Override
    public void onFailure( String errorMessage )
    {
        Account account = AccountManager2.getCurrentAccount();
        // Both checks come before getDomain and formatAccount, which read the account and its
        // email.
        if ( account != null && !TextUtils.isEmpty( account.getAccountEmail() ) )
        {
            // For example, an email with one attached file gives has_attach, and an empty
            // attachment list gives no_attach.
            String withAttachOrNot = CollectionUtils.isNotEmpty( activity.composedEmail.attachFiles )
                                     ? "has_attach"
                                     : "no_attach";
            Crashlytics.logException( new Throwable(
                    "sendMailFailed_" + withAttachOrNot + " " +
                    AppUtils.formatAccount( account ) + errorMessage ) );
            ToastUtils.showToast( R.string.sent_mail_error );
            Logger.debugObjects( "ComposeMailActivity sendEmail onFailure", errorMessage );

            // The analytics event carries the domain of the sender's email and the account's
            // STARTTLS setting as text.
            Bundle bundle = new Bundle();
            bundle.putString( "mail_domain",
                    EmailHelper.getDomain( account.getAccountEmail() ) );
            bundle.putString( "isStartTls", String.valueOf( account.isStartTls ) );
            // Account type 1 gets its own failure event name; every other type shares the plain
            // name.
            if ( account.getAccountType() == 1 )
            {
                activity.logFirebaseEvent( "ACTION_SEND_MAIL_FAILED_GOOGLE", bundle );
            }
            else
            {
                activity.logFirebaseEvent( "ACTION_SEND_MAIL_FAILED", bundle );
            }
        }
        else
        {
            // This path shows no failure toast, unlike the branch above.
            Crashlytics.logException( new Throwable( "sendMailError_AccEmpty" ) );
            Logger.errorObjects( "ComposeMailActivity", "onFailure: " + "sendMailError_AccEmpty" );
        }
    }
}
