/*
 * Lists the messages in one IMAP folder that have the FLAGGED flag set, when subscribed, and emits
 * them as a single list of Email followed by completion. It uses the repository's store and its
 * openFolders map, so a folder that another operation has already opened is reused rather than
 * reopened. Matching messages are prefetched in one bulk call and recorded in
 * repository.messageCache by Message-ID. They are then converted by EmailListBuilder and sorted
 * with FlaggedEmailsDateComparator. Any failure reaches the subscriber through
 * repository.emitError.
 */
package mail.imap.sync;

import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Email;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPMessage;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.mail.FetchProfile;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.search.FlagTerm;

// Emits the flagged messages of a folder, reusing an already open folder when possible.
class ImapFlaggedEmailSource implements ObservableOnSubscribe<List<Email>> {
    final AbstractMailRepository repository;
    final String folderName;
    final Account account;

    ImapFlaggedEmailSource(AbstractMailRepository repository, String folderName, Account account) {
        this.repository = repository;
        this.folderName = folderName;
        this.account = account;
    }

    @Override
    public void subscribe(ObservableEmitter<List<Email>> emitter) {
        try {
            IMAPFolder folder;
            // Only an entry that is present and still open is reused. A missing or closed folder
            // is opened read-write and put into the map, replacing a closed entry.
            if (repository.openFolders.get(folderName) != null && repository.openFolders.get(folderName).isOpen()) {
                folder = repository.openFolders.get(folderName);
            } else {
                folder = (IMAPFolder) repository.store.getFolder(folderName);
                folder.open(Folder.READ_WRITE);
                repository.openFolders.put(folderName, folder);
            }
            // An empty folder emits an empty list and skips the search.
            if (folder.getMessageCount() <= 0) {
                emitter.onNext(new ArrayList<>());
            } else {
                // Asks the server for these items for all matches in one fetch instead of one
                // round trip per message.
                FetchProfile fp = new FetchProfile();
                fp.add(FetchProfile.Item.ENVELOPE);
                fp.add(FetchProfile.Item.CONTENT_INFO);
                fp.add(FetchProfile.Item.FLAGS);
                fp.add("X-mailer");
                // The search runs on the server and returns only messages whose FLAGGED flag is
                // set.
                Message[] messages = folder.search(new FlagTerm(new Flags(Flags.Flag.FLAGGED), true));
                folder.fetch(messages, fp);

                for (Message message : messages) {
                    final IMAPMessage imapMessage = (IMAPMessage) message;
                    // The cache is keyed by Message-ID, so a message with the same ID as an
                    // earlier one replaces that entry.
                    repository.messageCache.put(imapMessage.getMessageID(), imapMessage);
                }

                Comparator<Email> dc = new FlaggedEmailsDateComparator(this);
                List<Email> emails = EmailListBuilder.toEmailList(Arrays.asList(messages), folderName, account, 3);
                // Sorts the converted list rather than the raw messages, so the emitted order
                // comes from the comparator.
                Collections.sort(emails, dc);
                emitter.onNext(emails);
            }
            emitter.onComplete();
        } catch (MessagingException ex) {
            // MessagingException and other exceptions reach the same error path and differ only in
            // the message prefix.
            repository.emitError(emitter, "MessagingException :" + ex.toString());
        } catch (Exception e) {
            repository.emitError(emitter, "Exception :" + e.toString());
        }
    }
}
