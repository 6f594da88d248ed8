package mail.imap.sync;

import android.os.AsyncTask;

import app.util.Logger;
import app.util.StringUtils;
import mail.base.callback.ResultCallback;

import com.email.mailonline.gmomail.common.DownloadCallback;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Contact;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;
import com.email.mailonline.gmomail.data.entity.EmailFolder;
import com.email.mailonline.gmomail.data.entity.EmailProvidersWrapper;
import com.email.mailonline.gmomail.data.local.EmailProviderRegistry;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPMessage;
import com.sun.mail.imap.IMAPStore;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.mail.Address;
import javax.mail.FetchProfile;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;
import javax.mail.search.AndTerm;
import javax.mail.search.FlagTerm;
import javax.mail.search.FromStringTerm;
import javax.mail.search.MessageIDTerm;
import javax.mail.search.OrTerm;
import javax.mail.search.RecipientStringTerm;
import javax.mail.search.SearchTerm;
import javax.mail.search.SubjectTerm;

/**
 * The mail engine: one IMAP store and one SMTP setting for the signed-in account. Calls that take
 * callbacks run in the background and answer on the main thread; calls that return an Observable
 * leave the scheduling to the caller.
 */
public abstract class AbstractMailRepository {

    /**
     * Setting for tests and tries: when this system property holds a host (e.g. 127.0.0.1), every
     * IMAP and SMTP host is replaced by it, so no real provider is reached. The ports can be
     * replaced too, and the security of both becomes the one of SECURITY_OVERRIDE, "none" when
     * unset.
     */
    public static final String HOST_OVERRIDE = "mail.host.override";
    public static final String IMAP_PORT_OVERRIDE = "mail.imap.port.override";
    public static final String SMTP_PORT_OVERRIDE = "mail.smtp.port.override";
    public static final String SECURITY_OVERRIDE = "mail.security.override";

    // folders made on the server when it has none of that kind: sent, drafts, spam, trash
    private static final String[] STANDARD_FOLDERS = {"Sent", "Drafts", "Spam", "Trash"};
    private static final long SYNC_PERIOD_SECONDS = 60;
    private static final int SEARCH_LIMIT = 200;

    IMAPStore store;
    IMAPStore imapStore;
    final Map<String, IMAPFolder> openFolders = new ConcurrentHashMap<>();
    final Map<String, IMAPFolder> folders = new ConcurrentHashMap<>();
    final Map<String, IMAPMessage> messageCache = Collections.synchronizedMap(new HashMap<String, IMAPMessage>());
    IMAPFolder currentFolder;
    IMAPFolder sourceFolder;
    IMAPFolder targetFolder;
    final CompositeDisposable compositeDisposable = new CompositeDisposable();
    final CompositeDisposable disposables = new CompositeDisposable();

    private Session session;
    private Account account;
    // password, or the OAuth token when oauth is set
    private String secret;
    private boolean oauth;
    private String imapHost;
    private int imapPort;
    private String imapSecurity;
    private String smtpHost;
    private int smtpPort;
    private String smtpSecurity;
    private boolean savesSent;

    // ---- sign-in and connection ----

    /**
     * Signs in with a password to the provider found by the address' domain, else by accountType.
     */
    public Observable<Account> connect(String accountEmail, String password, int accountType) {
        return Observable.create(emitter -> {
            EmailProvidersWrapper.Provider provider = findProvider(accountEmail, accountType);
            if (provider == null) {
                emitter.onError(new MessagingException("No mail server is known for " + accountEmail));
                return;
            }
            signIn(emitter, newAccount(accountEmail, accountType, password), password, false, provider.imapHost, provider.imapPort,
                    provider.imapSecurity, provider.smtpHost, provider.smtpPort, provider.smtpSecurity, provider.savesSent);
        });
    }

    /**
     * Signs in with an OAuth access token (XOAUTH2), as Google accounts do. storedAccount, when
     * given, is the account that is filled and emitted.
     */
    public Observable<Account> connectAccount(String accountEmail, String token, int accountType, Account storedAccount) {
        return Observable.create(emitter -> {
            EmailProvidersWrapper.Provider provider = findProvider(accountEmail, accountType);
            if (provider == null) {
                emitter.onError(new MessagingException("No mail server is known for " + accountEmail));
                return;
            }
            Account account = storedAccount != null ? storedAccount : newAccount(accountEmail, accountType, null);
            signIn(emitter, account, token, true, provider.imapHost, provider.imapPort, provider.imapSecurity,
                    provider.smtpHost, provider.smtpPort, provider.smtpSecurity, provider.savesSent);
        });
    }

    /**
     * Signs in with hand-entered settings. IMAP uses SSL when imapSsl is set; SMTP uses STARTTLS
     * when smtpStartTls is set, else SSL on port 465 and no security on other ports.
     */
    public Observable<Account> addAccount(String accountEmail, String password, int accountType, String imapHost, String imapPort,
                                          String smtpHost, String smtpPort, boolean imapSsl, boolean smtpStartTls) {
        return Observable.create(emitter -> {
            int smtpPortNumber = Integer.parseInt(smtpPort);
            String smtpSecurity = smtpStartTls ? "starttls" : smtpPortNumber == 465 ? "ssl" : "none";
            signIn(emitter, newAccount(accountEmail, accountType, password), password, false, imapHost, Integer.parseInt(imapPort),
                    imapSsl ? "ssl" : "none", smtpHost, smtpPortNumber, smtpSecurity, false);
        });
    }

    private EmailProvidersWrapper.Provider findProvider(String accountEmail, int accountType) {
        EmailProviderRegistry registry = EmailProviderRegistry.getInstance();
        EmailProvidersWrapper.Provider provider = registry.findProviderByEmail(accountEmail);
        if (provider == null) {
            for (EmailProvidersWrapper.Provider candidate : registry.providers) {
                if (candidate.accountType == accountType) {
                    return candidate;
                }
            }
        }
        return provider;
    }

    private static Account newAccount(String accountEmail, int accountType, String password) {
        Account account = new Account();
        account.setAccountEmail(accountEmail);
        account.setAccountType(accountType);
        account.setPassword(password);
        return account;
    }

    /**
     * Replaces any earlier connection by one to these servers, reads the folders and emits the
     * account. A failure (a wrong password too) reaches the subscriber as an error and leaves the
     * engine signed out.
     */
    private void signIn(ObservableEmitter<Account> emitter, Account account, String secret, boolean oauth, String imapHost, int imapPort,
                        String imapSecurity, String smtpHost, int smtpPort, String smtpSecurity, boolean savesSent) {
        try {
            reset();
            this.account = account;
            this.secret = secret;
            this.oauth = oauth;
            this.imapHost = overrideHost(imapHost);
            this.imapPort = overridePort(IMAP_PORT_OVERRIDE, imapPort);
            this.imapSecurity = overrideSecurity(imapSecurity);
            this.smtpHost = overrideHost(smtpHost);
            this.smtpPort = overridePort(SMTP_PORT_OVERRIDE, smtpPort);
            this.smtpSecurity = overrideSecurity(smtpSecurity);
            this.savesSent = savesSent;
            openStore();
            loadFolders(account);
            account.signedInTime = System.currentTimeMillis();
            account.isImap = 1;
            account.isStartTls = "starttls".equals(this.smtpSecurity) ? 1 : 0;
            emitter.onNext(account);
            emitter.onComplete();
        } catch (Exception e) {
            Logger.errorObjects("JavaMailApi", "sign in failed", e.toString());
            reset();
            emitter.tryOnError(e);
        }
    }

    private static String overrideHost(String host) {
        String override = System.getProperty(HOST_OVERRIDE);
        return StringUtils.isEmpty(override) ? host : override;
    }

    private static int overridePort(String key, int port) {
        String override = System.getProperty(key);
        return StringUtils.isEmpty(override) ? port : Integer.parseInt(override);
    }

    private static String overrideSecurity(String security) {
        if (StringUtils.isEmpty(System.getProperty(HOST_OVERRIDE))) {
            return security;
        }
        return System.getProperty(SECURITY_OVERRIDE, "none");
    }

    private void openStore() throws MessagingException {
        String imap = "ssl".equals(imapSecurity) ? "imaps" : "imap";
        String smtp = "ssl".equals(smtpSecurity) ? "smtps" : "smtp";
        Properties props = new Properties();
        props.put("mail.store.protocol", imap);
        props.put("mail.transport.protocol", smtp);
        props.put("mail." + imap + ".host", imapHost);
        props.put("mail." + imap + ".port", String.valueOf(imapPort));
        props.put("mail." + imap + ".starttls.enable", String.valueOf("starttls".equals(imapSecurity)));
        props.put("mail." + smtp + ".host", smtpHost);
        props.put("mail." + smtp + ".port", String.valueOf(smtpPort));
        props.put("mail." + smtp + ".auth", "true");
        props.put("mail." + smtp + ".starttls.enable", String.valueOf("starttls".equals(smtpSecurity)));
        props.put("mail." + smtp + ".starttls.required", String.valueOf("starttls".equals(smtpSecurity)));
        for (String protocol : new String[]{imap, smtp}) {
            props.put("mail." + protocol + ".connectiontimeout", "30000");
            props.put("mail." + protocol + ".timeout", "60000");
            if (oauth) {
                props.put("mail." + protocol + ".auth.mechanisms", "XOAUTH2");
            }
        }
        session = Session.getInstance(props, new PasswordAuthenticator(this, account, secret));
        IMAPStore imapStore = (IMAPStore) session.getStore(imap);
        imapStore.connect(imapHost, imapPort, account.getAccountEmail(), secret);
        this.store = imapStore;
        this.imapStore = imapStore;
    }

    /**
     * Connects the store again when the connection was lost; fails when nobody is signed in.
     */
    void ensureConnected() throws MessagingException {
        if (store != null && store.isConnected()) {
            return;
        }
        if (account == null || session == null) {
            throw new MessagingException("Store was not connected !");
        }
        openStore();
    }

    void emitError(ObservableEmitter<?> emitter, String message) {
        Logger.errorObjects("JavaMailApi", message);
        emitter.tryOnError(new MessagingException(message));
    }

    public Observable<Boolean> isConnected() {
        return Observable.fromCallable(() -> store != null && store.isConnected());
    }

    public boolean isSignedIn() {
        return account != null && store != null && store.isConnected();
    }

    public void verifyConnection(ResultCallback<Boolean> callback) {
        runInBackground(() -> {
            ensureConnected();
            return true;
        }, callback);
    }

    /**
     * Forgets the signed-in account: running requests, open folders, cached messages and the
     * connection.
     */
    public void reset() {
        compositeDisposable.clear();
        disposables.clear();
        closeFolders();
        messageCache.clear();
        try {
            if (store != null) {
                store.close();
            }
        } catch (Exception e) {
            // closing is best effort
        }
        store = null;
        imapStore = null;
        session = null;
        account = null;
    }

    public void disconnect(ResultCallback<Boolean> callback) {
        runInBackground(() -> {
            closeFolders();
            if (store != null) {
                store.close();
            }
            return true;
        }, callback);
    }

    private void closeFolders() {
        for (Map<String, IMAPFolder> cache : Arrays.asList(openFolders, folders)) {
            for (IMAPFolder folder : cache.values()) {
                try {
                    if (folder.isOpen()) {
                        folder.close(false);
                    }
                } catch (Exception e) {
                    // closing is best effort
                }
            }
            cache.clear();
        }
    }

    /**
     * Closes folders and caches in the background and emits 0 when done; the subscriber is
     * told nothing else.
     */
    public Observable<Long> connectObservable() {
        return Observable.create(new CloseFoldersOnSubscribe(this, System.currentTimeMillis())).subscribeOn(Schedulers.io());
    }

    /**
     * Runs when the last account is gone: closes everything, signs out, then emits 0.
     */
    public Observable<Long> loadAccounts() {
        return Observable.create(new CloseFoldersOnSubscribe(this, System.currentTimeMillis())).doOnNext(done -> reset());
    }

    public void cancelRequests() {
        compositeDisposable.clear();
        disposables.clear();
    }

    public void cancelAll() {
        cancelRequests();
        EmailBodyLoader.cancelProcess();
        connectObservable().map(done -> true).subscribe(new ErrorLogBooleanObserver(this));
    }

    public void clearLocalCache(ResultCallback<Boolean> callback) {
        runInBackground(() -> {
            Observable.create(new CloseFoldersOnSubscribe(this, System.currentTimeMillis())).blockingSubscribe();
            closeFolders();
            return true;
        }, callback);
    }

    // ---- folders ----

    public void syncFolders(ResultCallback<Boolean> callback) {
        runInBackground(() -> {
            ensureConnected();
            loadFolders(account);
            return true;
        }, callback);
    }

    /**
     * Drops the open folders, so the next read sees the server's current state, and reads the
     * folder list again.
     */
    public void refreshFolders(ResultCallback<Boolean> callback) {
        runInBackground(() -> {
            closeFolders();
            ensureConnected();
            loadFolders(account);
            return true;
        }, callback);
    }

    /**
     * Sets the account's inbox, sent, drafts, spam and trash names from the server's folders
     * (special-use attributes first, then names) and lists all folders in listAnotherFolder. A
     * missing sent, drafts, spam or trash folder is made.
     */
    private void loadFolders(Account account) throws MessagingException {
        ArrayList<EmailFolder> list = new ArrayList<>();
        String[] names = new String[6];
        names[1] = "INBOX";
        for (Folder folder : store.getDefaultFolder().list("*")) {
            String attributes = Arrays.toString(((IMAPFolder) folder).getAttributes());
            if ((folder.getType() & Folder.HOLDS_MESSAGES) == 0 || attributes.contains("\\Noselect")) {
                continue;
            }
            int type = folderType(folder.getFullName(), attributes);
            boolean byAttribute = type != 7 && type == folderType("", attributes);
            if (type > 1 && type < 6 && (names[type] == null || byAttribute)) {
                names[type] = folder.getFullName();
            }
            Folder parent = folder.getParent();
            list.add(new EmailFolder(folder.getName(), folder.getFullName(), folder.getFullName(),
                    parent == null ? null : parent.getFullName(), attributes, type));
        }
        for (int type = 2; type < 6; type++) {
            if (names[type] == null) {
                Folder folder = store.getFolder(STANDARD_FOLDERS[type - 2]);
                if (!folder.exists()) {
                    folder.create(Folder.HOLDS_MESSAGES);
                }
                names[type] = folder.getFullName();
                list.add(new EmailFolder(folder.getName(), folder.getFullName(), folder.getFullName(), null, "[]", type));
            }
        }
        account.setFolderNameInbox(names[1]);
        account.setFolderNameSent(names[2]);
        account.setFolderNameDraft(names[3]);
        account.setFolderNameSpam(names[4]);
        account.setFolderNameTrash(names[5]);
        account.listAnotherFolder = list;
    }

    /**
     * inbox 1, sent 2, drafts 3, spam 4, trash 5, other 7.
     */
    private static int folderType(String fullName, String attributes) {
        String name = fullName.toLowerCase(Locale.US);
        if (name.equals("inbox")) {
            return 1;
        } else if (attributes.contains("\\Sent")) {
            return 2;
        } else if (attributes.contains("\\Drafts")) {
            return 3;
        } else if (attributes.contains("\\Junk")) {
            return 4;
        } else if (attributes.contains("\\Trash")) {
            return 5;
        } else if (name.contains("sent")) {
            return 2;
        } else if (name.contains("draft")) {
            return 3;
        } else if (name.contains("spam") || name.contains("junk") || name.contains("bulk")) {
            return 4;
        } else if (name.contains("trash") || name.contains("deleted") || name.matches(".*\\bbin\\b.*")) {
            return 5;
        }
        return 7;
    }

    IMAPFolder openFolder(String folderName) throws MessagingException {
        IMAPFolder folder = openFolders.get(folderName);
        if (folder == null || !folder.isOpen()) {
            folder = (IMAPFolder) store.getFolder(folderName);
            folder.open(Folder.READ_WRITE);
            openFolders.put(folderName, folder);
        }
        return folder;
    }

    // ---- reading ----

    /**
     * One page of a folder, newest first: positions from to to counted from the newest message.
     * sync connects first, as the background check needs; mails from blacklisted senders are
     * moved to spam on the way. Both give the folder's own mails (type 1, which its list shows),
     * cached so that EmailBodyLoader reads their bodies without marking them read on the server.
     */
    public Observable<List<Email>> fetchEmails(String folderName, int from, int to, Account account, boolean sync) {
        Observable<List<Email>> listed = Observable.create(new FetchEmailsOnSubscribe(this, folderName, from, to, account));
        Observable<List<Email>> page = sync
                ? Observable.fromCallable(() -> { ensureConnected(); return true; }).flatMap(done -> listed)
                : listed;
        return page.flatMap(new SpamFolderRouter(this, folderName, account)).subscribeOn(Schedulers.io());
    }

    public Observable<List<Email>> loadEmailPage(String folderName, int from, int to, Account account) {
        return Observable.create(new FetchRecentEmailsOnSubscribe(this, folderName, to, from, account));
    }

    public Observable<List<Email>> loadFlaggedEmails(String folderName, Account account) {
        return Observable.create(new ImapFlaggedEmailSource(this, folderName, account));
    }

    /**
     * Ticks at once and then every minute, for reloading the first page.
     */
    public Observable<Long> syncTimer() {
        return Observable.interval(0, SYNC_PERIOD_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Server search of one folder for query in the sender, the recipients (to and cc) and/or the
     * subject; none of the three means all of them. The result can be narrowed to flagged, unread
     * or with-attachment mails, and comes newest first, at most the newest 200.
     */
    public void syncEmails(String folderName, String query, boolean bySender, boolean byRecipient, boolean bySubject, boolean flagged,
                           boolean withAttachments, boolean unread, Account account, ResultCallback<List<Email>> callback) {
        Observable.<List<Email>>create(emitter -> {
            ensureConnected();
            IMAPFolder folder = openFolder(folderName);
            boolean all = !bySender && !byRecipient && !bySubject;
            List<SearchTerm> terms = new ArrayList<>();
            if (bySender || all) {
                terms.add(new FromStringTerm(query));
            }
            if (byRecipient || all) {
                terms.add(new RecipientStringTerm(Message.RecipientType.TO, query));
                terms.add(new RecipientStringTerm(Message.RecipientType.CC, query));
            }
            if (bySubject || all) {
                terms.add(new SubjectTerm(query));
            }
            SearchTerm term = terms.size() == 1 ? terms.get(0) : new OrTerm(terms.toArray(new SearchTerm[0]));
            if (flagged) {
                term = new AndTerm(term, new FlagTerm(new Flags(Flags.Flag.FLAGGED), true));
            }
            if (unread) {
                term = new AndTerm(term, new FlagTerm(new Flags(Flags.Flag.SEEN), false));
            }
            Message[] found = folder.search(term);
            if (found.length > SEARCH_LIMIT) {
                found = Arrays.copyOfRange(found, found.length - SEARCH_LIMIT, found.length);
            }
            FetchProfile profile = new FetchProfile();
            profile.add(FetchProfile.Item.ENVELOPE);
            profile.add(FetchProfile.Item.CONTENT_INFO);
            profile.add(FetchProfile.Item.FLAGS);
            folder.fetch(found, profile);
            List<Email> emails = EmailListBuilder.toEmailList(Arrays.asList(found), folderName, account, 3);
            List<Email> result = new ArrayList<>();
            for (Email email : emails) {
                if (email != null && (!withAttachments || email.isContainAttachment)) {
                    result.add(email);
                }
            }
            Collections.sort(result, new SearchResultDateComparator(this));
            emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchEmailsObserver(this, listener(callback)));
    }

    /**
     * Saves one attachment to the attachment folder, reporting progress and the result.
     */
    public void downloadAttachment(Email email, EmailAttachmentFile attachment, DownloadCallback<EmailAttachmentFile> callback) {
        new AttachmentDownloadTask(this, email, attachment, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Downloads the listed attachments of the mail messageId in folderName, e.g. those of a mail
     * being forwarded, so they can be sent again.
     */
    public void uploadAttachments(String messageId, String folderName, List<EmailAttachmentFile> attachments,
                                  DownloadCallback<List<EmailAttachmentFile>> callback) {
        new DownloadAttachmentsTask(this, attachments, folderName, messageId, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // ---- flags and moves ----

    /**
     * Updates a draft that is saved on the server, the only mail the app edits: the edited copy is
     * appended as saveEmail does, then the old one is deleted.
     */
    public void updateEmailFlag(Email email, ResultCallback<Boolean> onCompleted, ResultCallback<Boolean> onError) {
        background(() -> {
            Email old = new Email(email);
            appendDraft(email);
            deleteDraft(old);
            return true;
        }).subscribe(new MaskMessageObserver(this, listener(onCompleted, onError)));
    }

    /**
     * Brings one mail's read and flagged state on the server in line with the email.
     */
    public void moveEmail(Email email, ResultCallback<Email> callback) {
        background(() -> {
            applyFlags(Collections.singletonList(email));
            return true;
        }).subscribe(new MaskObserver(this, listener(callback), email));
    }

    public void moveEmails(List<Email> emails, ResultCallback<List<Email>> callback) {
        background(() -> {
            applyFlags(emails);
            return true;
        }).subscribe(new MaskMessagesObserver(this, listener(callback), emails));
    }

    /**
     * Removes the mails: those in the trash are deleted for good, the others go to the trash.
     */
    public void markEmailsOnServer(List<Email> emails, ResultCallback<List<Email>> callback) {
        background(() -> {
            ensureConnected();
            String trash = account.getFolderNameTrash();
            for (Email email : emails) {
                if (email.folderName.equals(trash)) {
                    IMAPFolder folder = openFolder(trash);
                    Message[] found = folder.search(new MessageIDTerm(email.emailId));
                    folder.setFlags(found, new Flags(Flags.Flag.DELETED), true);
                    folder.expunge();
                } else {
                    move(Collections.singletonList(email), email.folderName, trash);
                }
            }
            return true;
        }).subscribe(new DeleteMessagesObserver(this, listener(callback), emails));
    }

    public void moveEmailToFolder(Email email, String destFolder, String sourceFolderName, ResultCallback<Email> callback) {
        background(() -> {
            move(Collections.singletonList(email), sourceFolderName, destFolder);
            return true;
        }).subscribe(new MoveObserver(this, listener(callback), email));
    }

    public void moveEmailsToFolder(List<Email> emails, String destFolder, String sourceFolderName, ResultCallback<List<Email>> callback) {
        background(() -> {
            move(emails, sourceFolderName, destFolder);
            return true;
        }).subscribe(new MoveMailObserver(this, listener(callback), emails));
    }

    private void applyFlags(List<Email> emails) throws MessagingException {
        ensureConnected();
        for (Email email : emails) {
            IMAPFolder folder = openFolder(email.folderName);
            for (Message message : folder.search(new MessageIDTerm(email.emailId))) {
                message.setFlag(Flags.Flag.SEEN, !email.isUnRead);
                message.setFlag(Flags.Flag.FLAGGED, email.isFlagged);
            }
        }
    }

    private void move(List<Email> emails, String source, String dest) throws MessagingException {
        ensureConnected();
        IMAPFolder sourceFolder = openFolder(source);
        IMAPFolder targetFolder = (IMAPFolder) store.getFolder(dest);
        List<Message> found = new ArrayList<>();
        for (Email email : emails) {
            found.addAll(Arrays.asList(sourceFolder.search(new MessageIDTerm(email.emailId))));
        }
        if (found.isEmpty()) {
            throw new MessagingException("No message was found!");
        }
        Message[] messages = found.toArray(new Message[0]);
        if (store.hasCapability("MOVE")) {
            sourceFolder.moveMessages(messages, targetFolder);
            // drops the moved mails from the folder's message list too, or reading them fails later
            sourceFolder.expunge();
        } else {
            sourceFolder.copyMessages(messages, targetFolder);
            sourceFolder.setFlags(messages, new Flags(Flags.Flag.DELETED), true);
            sourceFolder.expunge();
        }
    }

    // ---- sending and drafts ----

    /**
     * Appends the email to its folder, the account's drafts when it names none, as a draft, and
     * keeps the server's Message-ID in emailServerId.
     */
    public void saveEmail(Email email, ResultCallback<Boolean> onCompleted, ResultCallback<Boolean> onError) {
        background(() -> {
            appendDraft(email);
            return true;
        }).subscribe(new MaskMessageCallbackObserver(this, listener(onCompleted, onError)));
    }

    private void appendDraft(Email email) throws Exception {
        ensureConnected();
        String folderName = StringUtils.isEmpty(email.folderName) ? account.getFolderNameDraft() : email.folderName;
        MimeMessage message = toMimeMessage(email);
        message.setFlags(new Flags(Flags.Flag.DRAFT), true);
        message.setFlag(Flags.Flag.SEEN, true);
        store.getFolder(folderName).appendMessages(new Message[]{message});
        email.emailServerId = message.getMessageID();
    }

    /**
     * Deletes the draft from the server, when it was saved there.
     */
    private void deleteDraft(Email draft) {
        if (draft != null && !StringUtils.isEmpty(draft.emailServerId)) {
            try {
                String folderName = StringUtils.isEmpty(draft.folderName) ? account.getFolderNameDraft() : draft.folderName;
                IMAPFolder folder = openFolder(folderName);
                folder.setFlags(folder.search(new MessageIDTerm(draft.emailServerId)), new Flags(Flags.Flag.DELETED), true);
                folder.expunge();
            } catch (MessagingException e) {
                Logger.errorObjects("JavaMailApi", "draft not removed", e.toString());
            }
        }
    }

    /**
     * Sends newEmail and then deletes from the server the draft it replaces, if that was saved
     * there. type tells the screen the mail was written from.
     */
    public void replaceEmail(Email newEmail, Email draft, int type, ResultCallback<Boolean> onCompleted, ResultCallback<Boolean> onError) {
        background(() -> {
            send(newEmail);
            deleteDraft(draft);
            return true;
        }).subscribe(new SendObserver(this, type, listener(onCompleted, onError)));
    }

    /**
     * Sends over SMTP and, where the server keeps no copy itself, appends one to Sent.
     */
    private void send(Email email) throws Exception {
        ensureConnected();
        MimeMessage message = toMimeMessage(email);
        Transport transport = session.getTransport("ssl".equals(smtpSecurity) ? "smtps" : "smtp");
        try {
            transport.connect(smtpHost, smtpPort, account.getAccountEmail(), secret);
            transport.sendMessage(message, message.getAllRecipients());
        } finally {
            transport.close();
        }
        if (!savesSent) {
            message.setFlag(Flags.Flag.SEEN, true);
            store.getFolder(account.getFolderNameSent()).appendMessages(new Message[]{message});
        }
    }

    private MimeMessage toMimeMessage(Email email) throws Exception {
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(account.getAccountEmail(), account.getFullName(), "UTF-8"));
        message.setRecipients(Message.RecipientType.TO, addresses(email.toAddress));
        message.setRecipients(Message.RecipientType.CC, addresses(email.ccAddress));
        message.setRecipients(Message.RecipientType.BCC, addresses(email.bccAddress));
        message.setSubject(email.subject, "UTF-8");
        message.setSentDate(new Date());
        MimeMultipart content = new MimeMultipart();
        MimeBodyPart text = new MimeBodyPart();
        text.setText(email.body == null ? "" : email.body, "UTF-8", "html");
        content.addBodyPart(text);
        if (email.attachFiles != null) {
            for (EmailAttachmentFile file : email.attachFiles) {
                if (StringUtils.isEmpty(file.path) && StringUtils.isEmpty(file.getPathDownloaded())) {
                    // not on the device: taken from the mail it came with (the forwarded mail or the draft, emailId in folderName)
                    content.addBodyPart(serverAttachment(email, file.name));
                    continue;
                }
                MimeBodyPart part = new MimeBodyPart();
                File local = new File(StringUtils.isEmpty(file.path) ? file.getPathDownloaded() : file.path);
                part.attachFile(local);
                part.setFileName(MimeUtility.encodeText(StringUtils.isEmpty(file.name) ? local.getName() : file.name, "UTF-8", null));
                part.setDisposition(Part.ATTACHMENT);
                content.addBodyPart(part);
            }
        }
        message.setContent(content);
        message.saveChanges();
        return message;
    }

    private MimeBodyPart serverAttachment(Email email, String name) throws Exception {
        MimeMultipart original = (MimeMultipart) openFolder(email.folderName).search(new MessageIDTerm(email.emailId))[0].getContent();
        for (int i = 0; i < original.getCount(); i++) {
            Part part = original.getBodyPart(i);
            if (part.getFileName() != null && name.equals(MimeUtility.decodeText(part.getFileName()))) {
                MimeBodyPart copy = new MimeBodyPart();
                copy.setDataHandler(part.getDataHandler());
                copy.setFileName(part.getFileName());
                copy.setDisposition(Part.ATTACHMENT);
                return copy;
            }
        }
        throw new MessagingException("Attachment " + name + " not found");
    }

    private static Address[] addresses(List<Contact> contacts) throws Exception {
        List<Address> addresses = new ArrayList<>();
        if (contacts != null) {
            for (Contact contact : contacts) {
                addresses.add(new InternetAddress(contact.email, contact.name, "UTF-8"));
            }
        }
        return addresses.toArray(new Address[0]);
    }

    // ---- threads and callbacks ----

    private static Observable<Boolean> background(Callable<Boolean> work) {
        return Observable.fromCallable(work).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void runInBackground(Callable<Boolean> work, ResultCallback<Boolean> callback) {
        compositeDisposable.add(background(work).subscribe(result -> {
            if (callback != null) {
                callback.onResult(result);
            }
        }, e -> {
            Logger.errorObjects("JavaMailApi", e.toString());
            if (callback != null) {
                callback.onError(false, e.getMessage());
            }
        }));
    }

    /**
     * Results to callback.onResult, failures to callback.onError; a null callback hears nothing.
     */
    static <T> mail.data.callback.ResultCallback<T> listener(ResultCallback<T> callback) {
        return new mail.data.callback.ResultCallback<T>() {
            @Override
            public void onSuccess(T value) {
                if (callback != null) {
                    callback.onResult(value);
                }
            }

            @Override
            public void onError(T value, String message) {
                Logger.errorObjects("JavaMailApi", message);
                if (callback != null) {
                    callback.onError(value, message);
                }
            }

            @Override
            public void onError(String message) {
                onError(null, message);
            }
        };
    }

    /**
     * Results to onDone.onResult; failures to onFailed.onResult with the value the call was about.
     */
    static <T> mail.data.callback.ResultCallback<T> listener(ResultCallback<T> onDone, ResultCallback<T> onFailed) {
        return new mail.data.callback.ResultCallback<T>() {
            @Override
            public void onSuccess(T value) {
                if (onDone != null) {
                    onDone.onResult(value);
                }
            }

            @Override
            public void onError(T value, String message) {
                Logger.errorObjects("JavaMailApi", message);
                if (onFailed != null) {
                    onFailed.onResult(value);
                }
            }

            @Override
            public void onError(String message) {
                onError(null, message);
            }
        };
    }
}
