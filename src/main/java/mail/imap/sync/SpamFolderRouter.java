/*
 * Function from an email list to a stream of lists. A list from the account's spam folder passes
 * through unchanged. Any other folder's list is replaced by the stream that
 * MailModel.filterSpamObservable returns for it.
 */
package mail.imap.sync;

import mail.model.MailModel;

import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Email;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

class SpamFolderRouter implements Function<List<Email>, ObservableSource<List<Email>>>
{

    final AbstractMailRepository store;
    final String                 folderName;
    final Account                account;

    SpamFolderRouter(AbstractMailRepository store, String folderName, Account account)
    {
        this.store = store;
        this.folderName = folderName;
        this.account = account;
    }

    @Override
    public ObservableSource<List<Email>> apply(List<Email> emails)
    {
        // The comparison is exact and case-sensitive. folderName must not be null, since equals is
        // called on it.
        if (this.folderName.equals(account.getFolderNameSpam()))
        {
            // the spam folder's list is passed on unchanged
            return Observable.just(emails);
        }
        else
        {
            // Downstream receives whatever stream filterSpamObservable builds from the list.
            return MailModel.filterSpamObservable(emails);
        }
    }
}
