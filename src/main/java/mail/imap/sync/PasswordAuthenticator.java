/*
 * Answers JavaMail credential requests with the account's email address and a password given at
 * construction, not the one stored on the Account.
 */
package mail.imap.sync;

import com.email.mailonline.gmomail.data.entity.Account;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

class PasswordAuthenticator extends Authenticator
{
    final AbstractMailRepository store;
    final Account                account;
    final String                 password;

    PasswordAuthenticator(AbstractMailRepository store, Account account, String password)
    {
        this.store = store;
        this.account = account;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication()
    {
        // The password is fixed when the object is built, while the address is read from the
        // Account at each request.
        return new PasswordAuthentication(this.account.getAccountEmail(), this.password);
    }
}
