/*
 * Answers JavaMail credential requests with the account's email address and stored password.
 */
package mail.imap.sync;

import com.email.mailonline.gmomail.data.entity.Account;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

class EmailAccountAuthenticator2 extends Authenticator
{
    final AbstractMailRepository store;
    final Account                account;

    EmailAccountAuthenticator2(AbstractMailRepository store, Account account)
    {
        this.store = store;
        this.account = account;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication()
    {
        // The Account's getters are called at each request, so the values in use are those current
        // at login time.
        return new PasswordAuthentication(this.account.getAccountEmail(), this.account.getPassword());
    }
}
