/*
 * Emits the newest messages of a folder as Email objects. The folder is shared through
 * openFolders: an open entry is reused, otherwise the folder is opened read-write and stored. All
 * requested messages are fetched in one bulk request, converted by EmailListBuilder and sorted
 * with RecentEmailsDateComparator. Unlike FetchEmailsOnSubscribe, it caches nothing in
 * messageCache. Failures reach the subscriber through emitError.
 */
package mail.imap.sync;

import app.util.AppUtils;
import app.util.NetworkUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Email;
import com.sun.mail.imap.IMAPFolder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.mail.FetchProfile;
import javax.mail.Message;
import javax.mail.MessagingException;

/**
 * Like FetchEmailsOnSubscribe, but it connects the store first and reports a missing network with
 * a localized message. Its constructor takes to before from.
 */
class FetchRecentEmailsOnSubscribe implements ObservableOnSubscribe<List<Email>>
{
    final AbstractMailRepository store;
    final String                 folderName;
    /**
     * How many messages back from the newest the range begins.
     */
    final int                    to;
    /**
     * How many of the newest messages are left out at the top of the range.
     */
    final int                    from;
    final Account                account;

    FetchRecentEmailsOnSubscribe(AbstractMailRepository store, String folderName, int to, int from, Account account)
    {
        this.store = store;
        this.folderName = folderName;
        this.to = to;
        this.from = from;
        this.account = account;
    }

    @Override
    public void subscribe(ObservableEmitter<List<Email>> e)
    {
        IMAPFolder mImapInboxFolder;
        try
        {
            if (!NetworkUtils.isNetworkAvailable())
            {
                this.store.emitError(e, AppUtils.getStringById(R.string
                        .m_check_internet_connect));
                // Returning here stops the method before any connect attempt.
                return;
            }
            // Called before any folder is looked up on imapStore.
            this.store.ensureConnected();
            if (this.store.openFolders.get(this.folderName) != null && this.store.openFolders.get(this.folderName).isOpen())
            {
                mImapInboxFolder = this.store.openFolders.get(this.folderName);
            }
            else
            {
                mImapInboxFolder = (IMAPFolder) this.store.imapStore.getFolder(this.folderName);
                mImapInboxFolder.open(IMAPFolder.READ_WRITE);
                this.store.openFolders.put(this.folderName, mImapInboxFolder);
            }

            int messageCount = mImapInboxFolder.getMessageCount();
            if (messageCount <= 0)
            {
                // An empty folder gives one empty list, then completion.
                e.onNext(new ArrayList<>());
            }
            else
            {
                FetchProfile fp = new FetchProfile();
                fp.add(FetchProfile.Item.ENVELOPE);
                fp.add(FetchProfile.Item.CONTENT_INFO);
                fp.add(FetchProfile.Item.FLAGS);
                fp.add("X-mailer");
                // from only lowers the upper end. With 50 messages, to 10 and from 0,
                // numbers 40 to 50 are asked for; with from 5, 40 to 45.
                int start = Math.max(messageCount - this.to, 1);
                int fetchMax = messageCount - this.from;
                Message[] messages = mImapInboxFolder.getMessages(start, fetchMax);
                mImapInboxFolder.fetch(messages, fp);
                RecentEmailsDateComparator mEmailComparator = new RecentEmailsDateComparator(FetchRecentEmailsOnSubscribe.this);
                List<Message> tmpList = Arrays.asList(messages);
                // Same conversion as the paged fetch, but with 3 as the last argument.
                List<Email> emails = EmailListBuilder.toEmailList(tmpList, this.folderName, this.account, 3);
                Collections.sort(emails, mEmailComparator);
                e.onNext(emails);
            }

            // Not reached after an exception; those go to emitError.
            e.onComplete();
        }
        catch (MessagingException ex)
        {
            this.store.emitError(e, "MessagingException :" + ex.toString());
        }
        catch (Exception ex)
        {
            this.store.emitError(e, "Exception :" + ex.toString());
        }
    }
}
