/*
 * Exposes the mail repository operations through a lazily created singleton. Each overriding
 * method passes its arguments unchanged to AbstractMailRepository. loadEmails and loadEmailsSync
 * both call fetchEmails and differ only in its final boolean, and removeEmails calls
 * markEmailsOnServer. State such as open folders and caches lives in the superclass, so callers
 * that go through getInstance share it.
 */
package mail.imap.sync;

import app.util.Logger;

import mail.base.callback.ResultCallback;

import com.email.mailonline.gmomail.common.DownloadCallback;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;

import io.reactivex.Observable;

import java.util.List;

public class JavaMailService extends AbstractMailRepository {

    /**
     * Null until the first getInstance call, after which it holds the one shared service.
     */
    private static JavaMailService instance;

    /**
     * The constructor is public, so an instance built directly does not share the singleton's
     * state.
     */
    public JavaMailService() {
    }

    /**
     * The first call creates and logs the instance; later calls return that same object.
     */
    public static JavaMailService getInstance() {
        if (instance == null) {
            Logger.debug("JavaMailLib create new Instance");
            instance = new JavaMailService();
        }
        return instance;
    }

    @Override
    public Observable<Account> connect(String accountEmail, String password, int port) {
        return super.connect(accountEmail, password, port);
    }

    /**
     * from and to are passed through as given; MainModel.loadEmailPage asks for from 15 to 29 when
     * from is 15.
     */
    public Observable<List<Email>> loadEmails(String folderName, int from, int to, Account account) {
        return super.fetchEmails(folderName, from, to, account, false);
    }

    /**
     * Same range handling as loadEmails, but fetchEmails receives true as its last argument.
     */
    public Observable<List<Email>> loadEmailsSync(String folderName, int from, int to, Account account) {
        return super.fetchEmails(folderName, from, to, account, true);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void verifyConnection(ResultCallback<Boolean> callback) {
        super.verifyConnection(callback);
    }

    @Override
    public Observable<Account> addAccount(String accountEmail, String password, int port, String imapServer, String smtpServer, String iconPath, String iconKey, boolean ssl, boolean autoSync) {
        return super.addAccount(accountEmail, password, port, imapServer, smtpServer, iconPath, iconKey, ssl, autoSync);
    }

    @Override
    public void updateEmailFlag(Email email, ResultCallback<Boolean> onCompleted, ResultCallback<Boolean> onError) {
        super.updateEmailFlag(email, onCompleted, onError);
    }

    /**
     * Delegates to markEmailsOnServer; MailModel.markEmails passes its onError callback here.
     */
    public void removeEmails(List<Email> emails, ResultCallback<List<Email>> callback) {
        super.markEmailsOnServer(emails, callback);
    }

    @Override
    public void syncFolders(ResultCallback<Boolean> callback) {
        super.syncFolders(callback);
    }

    /**
     * Answers as an Observable, so the check runs when someone subscribes.
     */
    @Override
    public Observable<Boolean> isConnected() {
        return super.isConnected();
    }

    @Override
    public Observable<Account> connectAccount(String accountEmail, String accountName, int accountType, Account storedAccount) {
        return super.connectAccount(accountEmail, accountName, accountType, storedAccount);
    }

    @Override
    public void disconnect(ResultCallback<Boolean> callback) {
        super.disconnect(callback);
    }

    @Override
    public void clearLocalCache(ResultCallback<Boolean> callback) {
        super.clearLocalCache(callback);
    }

    @Override
    public Observable<List<Email>> loadEmailPage(String folderName, int from, int to, Account account) {
        return super.loadEmailPage(folderName, from, to, account);
    }


    @Override
    public void saveEmail(Email email, ResultCallback<Boolean> onCompleted, ResultCallback<Boolean> onError) {
        super.saveEmail(email, onCompleted, onError);
    }

    @Override
    public void moveEmail(Email email, ResultCallback<Email> callback) {
        super.moveEmail(email, callback);
    }

    @Override
    public void moveEmails(List<Email> emails, ResultCallback<List<Email>> callback) {
        super.moveEmails(emails, callback);
    }

    @Override
    public void downloadAttachment(Email email, EmailAttachmentFile attachment, DownloadCallback<EmailAttachmentFile> callback) {
        super.downloadAttachment(email, attachment, callback);
    }

    /**
     * MailModel.filterSpamObservable passes the spam folder as destFolder and the email's current
     * folder as outBoxFolderName.
     */
    @Override
    public void moveEmailToFolder(Email email, String destFolder, String outBoxFolderName, ResultCallback<Email> callback) {
        super.moveEmailToFolder(email, destFolder, outBoxFolderName, callback);
    }

    /**
     * MailModel.moveEmails passes its target folder first and the folder currently being viewed
     * second.
     */
    @Override
    public void moveEmailsToFolder(List<Email> emails, String moveToFolderName, String outBoxFolderName, ResultCallback<List<Email>> callback) {
        super.moveEmailsToFolder(emails, moveToFolderName, outBoxFolderName, callback);
    }

    @Override
    public void replaceEmail(Email oldEmail, Email newEmail, int type, ResultCallback<Boolean> onCompleted, ResultCallback<Boolean> onError) {
        super.replaceEmail(oldEmail, newEmail, type, onCompleted, onError);
    }

    @Override
    public void refreshFolders(ResultCallback<Boolean> callback) {
        super.refreshFolders(callback);
    }

    /**
     * Attachment progress and results reach the caller through the DownloadCallback.
     */
    @Override
    public void uploadAttachments(String folderName, String uuid, List<EmailAttachmentFile> attachments, DownloadCallback<List<EmailAttachmentFile>> callback) {
        super.uploadAttachments(folderName, uuid, attachments, callback);
    }

}
