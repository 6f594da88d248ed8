/*
 * Decides whether an attachment size fits the current account's cap, and gives the label to show
 * for that cap. Account type 2 allows 34 MB; type 1 and every other type allow 25 MB. Both methods
 * read the current account on each call, so switching accounts takes effect at once.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import app.util.FileUtils;

import com.email.mailonline.gmomail.data.local.AccountManager2;

public class AttachSizeLimits
{
    // This class is to manage the email attachment size limit for different type of Account
    public static boolean isWithinSizeLimit( long sizeLimitInByte )
    {
        int accountType = AccountManager2.getCurrentAccount().getAccountType();
        // The limit is inclusive: for type 1, a size exactly equal to
        // FileUtils.megabytesToBytes(25) returns true, and one byte more returns false.
        if ( 1 == accountType )
        {
            // 25 MB
            return ( sizeLimitInByte <= FileUtils.megabytesToBytes( 25 ) );
        }
        else if ( 2 == accountType )
        {
            // 34 MB
            return ( sizeLimitInByte <= FileUtils.megabytesToBytes( 34 ) );
        }
        else
        {
            return ( sizeLimitInByte <= FileUtils.megabytesToBytes( 25 ) );
        }
    }

    /**
     * This label must match the caps in isWithinSizeLimit, so changing a cap there needs the same
     * change here.
     */
    public static String getSizeLimitText()
    {
        int accountType = AccountManager2.getCurrentAccount().getAccountType();
        if ( 1 == accountType )
        {
            return "25 MB";
        }
        else if ( 2 == accountType )
        {
            return "34 MB";
        }
        else
        {
            return "25 MB";
        }
    }
}
