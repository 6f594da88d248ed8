package app.util;

import android.text.TextUtils;

import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Contact;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.services.EmailJobService;
import com.email.mailonline.gmomail.userinterface.compose.AttachSizeLimits;

/**
 * Addresses, senders and attachment limits of mails. lastCheckTime and lastUpdateTime hold when a
 * mail was last sent from the detail screen and from anywhere else.
 */
public class EmailHelper {
    public static long lastCheckTime;
    public static long lastUpdateTime;

    /**
     * The part after "@", unchanged; "" when there is none.
     */
    public static String getDomain(String email) {
        if (email == null || email.indexOf('@') < 0) {
            return "";
        }
        return email.substring(email.indexOf('@') + 1);
    }

    public static boolean isValidEmail(String email) {
        return EmailValidator.isValidEmail(email);
    }

    public static boolean isWithinSizeLimit(long size) {
        return AttachSizeLimits.isWithinSizeLimit(size);
    }

    public static String getSizeLimitLabel() {
        return AttachSizeLimits.getSizeLimitText();
    }

    /**
     * The sender of the mail as an account, so its name or address can be shown.
     */
    public static Account toAccount(Email email) {
        Account account = new Account();
        account.setFullName(email.fromName);
        account.setAccountEmail(email.fromAddress);
        return account;
    }

    /**
     * The recipients' names or addresses, separated by commas.
     */
    public static String formatRecipients(Email email) {
        StringBuilder builder = new StringBuilder();
        if (email.toAddress != null) {
            for (Contact contact : email.toAddress) {
                String info = contact.getDisplayInfo();
                if (!TextUtils.isEmpty(info)) {
                    builder.append(builder.length() > 0 ? ", " : "").append(info);
                }
            }
        }
        return builder.toString();
    }

    /**
     * The connection is back: the background check for new mail is scheduled again.
     */
    public static void registerHandler() {
        EmailJobService.scheduleEmailJob();
    }

    /**
     * The account has signed in again after the connection came back.
     */
    public static void registerSubscribers() {
        registerHandler();
    }
}
