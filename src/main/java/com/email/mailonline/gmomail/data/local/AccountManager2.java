/*
 * Keeps the signed-in mail account in Paper key-value storage and connects it to mail servers
 * through JavaMailService. The account lives under CURRENT_ACCOUNT and its email under
 * CURRENT_ACCOUNT_EMAIL. setCurrentAccount writes both keys and inserts the account into the Room
 * Account table on a background task, while signOut deletes both keys and asks RoomDbHelper to
 * delete the account. signIn picks a connection path by account type, and signInWithCurrentAccount
 * runs it for the stored account and saves the emitted account back. lastSignInMillis, set on each
 * type-1 sign-in, lets validateGoogleTokenIfNecessary repeat a stale sign-in.
 */
package com.email.mailonline.gmomail.data.local;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.util.AppUtils;
import app.util.Logger;
import app.util.StringUtils;
import auth.gmail.GoogleAuthHelper;
import mail.imap.sync.JavaMailService;
import mail.model.MainModel;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.EmailFolder;
import com.email.mailonline.gmomail.data.entity.SignInConfigs;

import io.paperdb.Paper;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class AccountManager2 {
    /**
     * In-memory time of the last type-1 sign-in in this process. It stays 0 until one happens, and
     * 0 keeps validateGoogleTokenIfNecessary from signing in again.
     */
    private static long lastSignInMillis;

    /**
     * Acts only for type-1 accounts. Example: a last sign-in at 1,000,000 ms and now 1,700,000
     * give a distance of 700,000, which is above 600,000, so a new sign-in starts. Its result goes
     * to an empty observer, and success stores the account through signInWithCurrentAccount.
     */
    public static void validateGoogleTokenIfNecessary() {
        if (AccountManager2.getCurrentAccount().getAccountType() != 1) {
            return;
        } else {
            long now = System.currentTimeMillis();
            long distance = now - lastSignInMillis;

            Logger.debugObjects("AccountManager", "onResume validateGoogleTokenIfNecessary: ", distance);

            // Sign in again once the last Google sign-in is older than ten minutes.
            if (lastSignInMillis != 0L && distance > 600000) {
                signInWithCurrentAccount()
                        .subscribe(AppUtils.createEmptyObservable());
            }
        }
    }

    public static void setCurrentAccountEmail(String email) {
        Paper.book().write("CURRENT_ACCOUNT_EMAIL", email);
    }

    /**
     * Type 1 gets an access token from GoogleAuthHelper and connects with it. lastSignInMillis is
     * set when this method is called, before the token request, so even a failed attempt restarts
     * the staleness window. Type 8 uses the server settings from AppUtils.getSignInConfigs when
     * present. Without settings, type 8 connects with email and password like every other type.
     * context may be null, as signInWithCurrentAccount passes it.
     */
    public static Observable<Account> signIn(Context context, Account account) {
        Logger.debugObjects("AccountManager signIn");

        if (account.getAccountType() == 1) {
            lastSignInMillis = System.currentTimeMillis();

            return GoogleAuthHelper.getInstance(account.getAccountEmail())
                    .getAccessToken(context, account.getAccountEmail())
                    .flatMap(token ->
                            JavaMailService.getInstance().connectAccount(account.getAccountEmail(), token, account.getAccountType(), account));

        } else if (account.getAccountType() == 8) {
            SignInConfigs signInConfigs = AppUtils.getSignInConfigs(account.getAccountEmail());
            if (signInConfigs == null) {
                return JavaMailService.getInstance().connect(account.getAccountEmail(), account.getPassword(), account.getAccountType());
            } else {
                return signInWithConfig(account,
                        signInConfigs.imap_host, signInConfigs.imap_port,
                        signInConfigs.smtp_host, signInConfigs.smtp_port,
                        signInConfigs.imap_ssl, signInConfigs.smtp_start_tls);
            }
        }

        return JavaMailService.getInstance().connect(account.getAccountEmail(), account.getPassword(), account.getAccountType());
    }

    /**
     * Passes hosts, ports (as strings) and the two security flags unchanged to
     * JavaMailService.addAccount.
     */
    public static Observable<Account> signInWithConfig(Account account,
                                              String imap_host, String imap_port, String smtp_host, String smtp_port,
                                              boolean imap_ssl, boolean smtp_start_tls) {
        return JavaMailService.getInstance().addAccount(account.getAccountEmail(), account.getPassword(),
                account.getAccountType(),
                imap_host,
                imap_port,
                smtp_host,
                smtp_port,
                imap_ssl,
                smtp_start_tls
        );
    }

    /**
     * The stored signature is read before signing in and set on the account the connection emits,
     * so it carries over before setCurrentAccount saves that account and queues its database
     * insert.
     */
    public static Observable<Account> signInWithCurrentAccount() {
        Logger.debugObjects("AccountManager signInWithCurrentAccount");
        Account account = getCurrentAccount();
        String signature = account.getSignature();
        return signIn(null, account)
                .doOnNext(acc -> {
                    acc.setSignature(signature);
                    setCurrentAccount(acc);
                });
    }

    /**
     * Returns an empty string when no email has been stored.
     */
    public static String getCurrentAccountEmail() {
        return Paper.book().read("CURRENT_ACCOUNT_EMAIL", "");
    }

    /**
     * Returns a blank Account when nothing is stored or reading throws, so callers never get null.
     * isAccountEmpty tells the blank case apart.
     */
    public static Account getCurrentAccount() {
        try {
            return Paper.book().read("CURRENT_ACCOUNT", new Account());
        } catch (Exception e) {
            return new Account();
        }
    }

    /**
     * Does nothing on null. The database-delete callback is empty, and the two Paper keys are
     * removed right after deleteAccount returns, whatever the callback later reports.
     */
    public static void signOut(Account currentAccount) {
        if (currentAccount == null) {
            return;
        }

        MainModel.deleteAccountEmails(currentAccount);

        RoomDbHelper.getInstance().deleteAccount(currentAccount, (result) -> {

        });

        Paper.book().delete("CURRENT_ACCOUNT_EMAIL");
        Paper.book().delete("CURRENT_ACCOUNT");
    }

    /**
     * Checks names in this order: inbox 1, sent 2, spam 4, draft 3, trash 5, outbox 6; anything
     * else returns 7. If two folder names are equal, the first check wins. A null folderName
     * throws NullPointerException at the first equals call.
     */
    public static int getFolderType(String folderName) {
        Account account = getCurrentAccount();
        if (folderName.equals(account.getFolderNameInbox())) {
            return 1;
        } else if (folderName.equals(account.getFolderNameSent())) {
            return 2;
        } else if (folderName.equals(account.getFolderNameSpam())) {
            return 4;
        } else if (folderName.equals(account.getFolderNameDraft())) {
            return 3;
        } else if (folderName.equals(account.getFolderNameTrash())) {
            return 5;
        } else if (folderName.equals(account.getFolderNameOutbox())) {
            return 6;
        }
        return 7;
    }

    /**
     * The Paper writes happen at once on the calling thread. The Room insert runs on AsyncTask's
     * executor, so this method returns before the row is written, and the returned id is only
     * logged.
     */
    public static void setCurrentAccount(Account account) {
        setCurrentAccountEmail(account.getAccountEmail());
        Paper.book().write("CURRENT_ACCOUNT", account);
        AsyncTask.execute(() -> {
            long accountId = RoomDbHelper.getInstance().database.getAccountDao().insert(account);
            Logger.debugObjects("AccountManager setCurrentAccount", accountId);
        });
    }

    /**
     * Emits the stored account when it has an email. Otherwise, if an email is stored, it emits
     * the Room row found by the LIKE lookup, read on the subscribing thread. With neither, it
     * signals NEW_USER_OR_ERROR. onComplete follows every branch but has no effect after
     * tryOnError.
     */
    public static Observable<Account> getCurrentAccountObservable() {
        return Observable.create(
                (ObservableOnSubscribe<Account>) data -> {
                    String email = getCurrentAccountEmail();
                    Account account = getCurrentAccount();
                    if (TextUtils.isEmpty(account.getAccountEmail())) {
                        if (TextUtils.isEmpty(email)) {
                            data.tryOnError(new Throwable("NEW_USER_OR_ERROR"));
                        } else {
                            data.onNext(RoomDbHelper.getInstance().database.getAccountDao().getAccountByEmail(email));
                        }
                    } else {
                        data.onNext(account);
                    }
                    data.onComplete();
                });
    }

    public static boolean isAccountEmpty(Account account) {
        return account == null || TextUtils.isEmpty(account.getAccountEmail());
    }


    /**
     * Types 1 to 5 map to folder names with the same numbering getFolderType returns. Type 6, type
     * 7 and any other value give defaultFolderName.
     */
    public static String getFolderName(Account account, int folderType, String defaultFolderName) {
        switch (folderType) {
            case 1:
                return account.getFolderNameInbox();
            case 2:
                return account.getFolderNameSent();
            case 3:
                return account.getFolderNameDraft();
            case 4:
                return account.getFolderNameSpam();
            case 5:
                return account.getFolderNameTrash();
            default:
                return defaultFolderName;
        }
    }

    /**
     * Returns the displayName of the first extra folder whose apiName matches. If
     * listAnotherFolder is null, the loop throws, the exception is caught, and the API name itself
     * is returned, the same as on a miss.
     */
    public static String getFolderDisplayName(String folderApiName) {
        Account account = getCurrentAccount();

        try {
            for (EmailFolder folder : account.listAnotherFolder) {
                if (folderApiName.equals(folder.apiName)) {
                    return folder.displayName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return folderApiName;
    }

    /**
     * Builds the text with StringUtils.join from two localized string resources with a fixed name
     * between them.
     */
    public static final String getSentFromSignature(){
        return StringUtils.join(new String[]{
                MyApplication.getInstance().getString(R.string.m_sent_from_email_client_app_0),
                "Mailer.Sample",
                MyApplication.getInstance().getString(R.string.m_sent_from_email_client_app_2)
        });
    }
}
