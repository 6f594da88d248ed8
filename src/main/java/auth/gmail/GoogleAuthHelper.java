/*
 * Builds a Gmail API client whose requests are authorized by an OAuth2 account credential, and
 * shares one helper through getInstance. The constructor creates the HTTP transport, the JSON
 * factory and the credential, then the Gmail service and its users() handle, and selects an
 * account last. getAccessToken wraps a blocking token fetch in an Observable that runs on the IO
 * scheduler and delivers on the Android main thread. The credential belongs to the shared
 * instance, so the account that getAccessToken selects becomes the account for every other caller
 * of that helper.
 */
package auth.gmail;

import android.accounts.Account;
import android.content.Context;
import android.text.TextUtils;

import app.util.EmailHelper;
import app.util.Logger;

import com.crashlytics.android.Crashlytics;
import com.email.mailonline.gmomail.common.MyApplication;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.api.services.gmail.Gmail;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.util.ExponentialBackOff;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

public class GoogleAuthHelper {
    /**
     * Scopes handed to usingOAuth2 in the constructor; the credential asks for tokens covering
     * exactly these.
     */
    public static final String[] SCOPES = {
            "https://mail.google.com/",
    };
    private static GoogleAuthHelper instance;
    private GoogleAccountCredential credential;
    private Gmail gmailService = null;
    private String userEmail = "me";
    /**
     * Package-visible users() handle taken from the built service, so Gmail calls go out with this
     * credential.
     */
    Gmail.Users gmailApi;

    public GoogleAuthHelper(String accountName){
        HttpTransport transport = com.google.api.client.extensions.android.http.AndroidHttp.newCompatibleTransport();
        com.google.api.client.json.jackson2.JacksonFactory jsonFactory = com.google.api.client.json.jackson2.JacksonFactory.getDefaultInstance();
        // Initialize credentials and service object.
        credential = GoogleAccountCredential.usingOAuth2(MyApplication.getAppContext(), Arrays.asList(SCOPES));
        // Gives the credential a back-off policy for retrying its token requests.
        credential.setBackOff(new ExponentialBackOff());
        gmailService = new Gmail.Builder(
                transport, jsonFactory, credential)
                .setApplicationName("com.email.mailonline.gmomail")
                .build();
        gmailApi = gmailService.users();

        // Runs last because it needs the credential; a null or empty name leaves no account
        // selected.
        setAccountName(accountName);
    }

    /**
     * When isNewInstance is true the helper is always rebuilt, even if one exists. Otherwise
     * accountName only matters on the first call: getInstance("a") and then getInstance("b") both
     * return the helper built for "a".
     */
    private static synchronized GoogleAuthHelper createInstance(boolean isNewInstance, String accountName) {
        if ((instance == null) || isNewInstance) {
            instance = new GoogleAuthHelper(accountName);
        }
        return instance;
    }

    private void setAccountName(String accountName) {
        if (!TextUtils.isEmpty(accountName)) {
            credential.setSelectedAccount(new Account(accountName, "com.google"));
        }
    }

    /**
     * Always passes false, so this never replaces an existing helper.
     */
    public static synchronized GoogleAuthHelper getInstance(String accountName) {
        return createInstance(false, accountName);
    }

    /**
     * Nothing runs until a subscriber arrives, and each subscription fetches a token again. A
     * success reaches subscribers as one onNext; the code issues no onComplete.
     */
    public Observable<String> getAccessToken(Context context, String accountName) {
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {
                String token;
                // Runs at subscription, locked on the credential, and changes the selected
                // account on the shared instance for every later user.
                synchronized (credential) {
                    credential.setSelectedAccount(new Account(accountName, "com.google"));
                    // getToken blocks on the network, which is why the chain subscribes on the IO
                    // scheduler.
                    token = credential.getToken();
                }
                emitter.onNext(token);
            } catch (UserRecoverableAuthException ex) {
                // The crash report records only the domain of the account, together with the
                // context or "contextNull".
                Crashlytics.logException(new Throwable("getTokenObservable UserRecoverableAuthException " + EmailHelper.getDomain(accountName) + " "
                        + (context != null ? context.toString() : "contextNull") + " " + ex.toString() + ex.getMessage()));
                // tryOnError drops the error quietly when the subscriber has already disposed,
                // instead of sending it to the global RxJava error handler.
                emitter.tryOnError(ex);
            } catch (Exception e) {
                Logger.errorObjects("GmailLib", "getTokenObservable: error", e.getMessage());
                Crashlytics.logException(new Throwable("getTokenObservable Exception " + accountName + " "
                        + (context != null ? context.toString() : "contextNull") + " " + e.toString() + e.getMessage()));
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

}
