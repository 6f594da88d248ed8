/*
 * Supplies JavaMail with the account's email address as user name and its stored password whenever
 * a session asks for credentials.
 */
package mail.imap.sync;

import com.email.mailonline.gmomail.data.entity.Account;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

class EmailAccountAuthenticator extends Authenticator
{
    final AbstractMailRepository store;
    final Account                account;

    EmailAccountAuthenticator(AbstractMailRepository store, Account account)
    {
        this.store = store;
        this.account = account;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication()
    {
        // Both values are asked of the Account at each request, not copied at construction, so
        // each login uses the Account's current values.
        return new PasswordAuthentication(this.account.getAccountEmail(), this.account.getPassword());
    }
}
