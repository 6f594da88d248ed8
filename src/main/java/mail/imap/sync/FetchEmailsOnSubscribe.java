/*
 * Emits one page of a folder's messages as Email objects, newest first. After a network check, it
 * takes the folder from openFolders while open, or opens it read-write and stores it there, so
 * later calls and other tasks share it. The range is fetched in one bulk request, and each
 * IMAPMessage is cached in messageCache by Message-ID. EmailListBuilder then builds the list,
 * which is sorted with EmailDateComparator. The store is not reconnected here, so imapStore must
 * already be connected. Failures reach the subscriber through emitError.
 */
package mail.imap.sync;

import app.util.Logger;
import app.util.NetworkUtils;

import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Email;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPMessage;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.mail.FetchProfile;
import javax.mail.Message;
import javax.mail.MessagingException;

class FetchEmailsOnSubscribe implements ObservableOnSubscribe<List<Email>>
{

    final AbstractMailRepository store;
    final String                 folderName;
    /**
     * Offset from the newest message, 0 being the newest, where the page begins.
     */
    final int                    from;
    /**
     * Offset from the newest message where the page ends, inclusive.
     */
    final int                    to;
    final Account                account;

    FetchEmailsOnSubscribe(AbstractMailRepository store, String folderName, int from, int to, Account account)
    {
        this.store = store;
        this.folderName = folderName;
        this.from = from;
        this.to = to;
        this.account = account;
    }

    @Override
    public void subscribe(ObservableEmitter<List<Email>> e)
    {
        Logger.debugObjects("JavaMailApi", "getEmailsFromServer: start subscribe");

        try
        {
            if (!NetworkUtils.isNetworkAvailable())
            {
                Logger.debugObjects("JavaMailApi", "getEmailsFromServer: not connected");
                // No onComplete follows this error.
                this.store.emitError(e, "Store was not connected !");
            }
            else
            {
                Logger.debugObjects("JavaMailApi", "getEmailsFromServer: start get data");
                IMAPFolder mImapInboxFolder;
                if (this.store.openFolders.get(this.folderName) != null && this.store.openFolders.get(this.folderName).isOpen())
                {
                    mImapInboxFolder = this.store.openFolders.get(this.folderName);
                }
                else
                {
                    mImapInboxFolder = (IMAPFolder) this.store.imapStore.getFolder(this.folderName);
                    // 2 is JavaMail's Folder.READ_WRITE.
                    mImapInboxFolder.open(2);
                    this.store.openFolders.put(this.folderName, mImapInboxFolder);
                }
                int messageCount = mImapInboxFolder.getMessageCount();
                if (messageCount <= 0)
                {
                    // An empty folder still gives one empty list, followed by completion.
                    e.onNext(new ArrayList<>());
                }
                else
                {
                    FetchProfile fp = new FetchProfile();
                    fp.add(FetchProfile.Item.ENVELOPE);
                    fp.add(FetchProfile.Item.CONTENT_INFO);
                    fp.add(FetchProfile.Item.FLAGS);
                    // Also prefetches the X-mailer header, so reading it later needs no extra
                    // round trip.
                    fp.add("X-mailer");
                    List<Email> emailList = new ArrayList<>();
                    // A from at or past the message count emits an empty list.
                    if (this.from < messageCount)
                    {
                        // newest messages, counted back from the end of the folder
                        int start = Math.max(messageCount - this.to, 1);
                        // start is clamped to 1: with 10 messages, from 0 and to 20, numbers 1 to
                        // 10 are asked for.
                        int fetchMax = messageCount - this.from;
                        // Message numbers are 1-based with both ends inclusive. With 100 messages,
                        // from 5 and to 20, start is 80 and fetchMax 95, so numbers 80 to 95
                        // are asked for: positions 5 to 20 counted from the newest, at 0.
                        Message[] messages = mImapInboxFolder.getMessages(start, fetchMax);
                        Logger.debugObjects("DevLog", "before fetch");
                        // One fetch for all items, instead of a server round trip per message and
                        // field.
                        mImapInboxFolder.fetch(messages, fp);
                        Logger.debugObjects("DevLog", "get list fetch");
                        for (Message message : messages)
                        {
                            IMAPMessage imapMessage = (IMAPMessage) message;
                            String str = imapMessage.getMessageID();
                            // Entries stay until CloseFoldersOnSubscribe clears the cache. A
                            // repeated Message-ID replaces the earlier entry.
                            this.store.messageCache.put(str, imapMessage);
                        }
                        Logger.debugObjects("DevLog", "done get list fetch");
                        EmailDateComparator mEmailComparator = new EmailDateComparator(FetchEmailsOnSubscribe.this);
                        List<Message> tmpList = Arrays.asList(messages);
                        emailList = EmailListBuilder.toEmailList(tmpList, this.folderName, this.account, 1);
                        // Messages come back in folder order, which need not match their dates, so
                        // the list is sorted here.
                        Collections.sort(emailList, mEmailComparator);
                        Logger.debugObjects("DevLog", "JavaBodyConverter.convertFromMessage " + tmpList.size());
                    }
                    e.onNext(emailList);

                }
                // Reached after either onNext, but not after an exception, which goes to emitError
                // instead.
                e.onComplete();
            }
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
