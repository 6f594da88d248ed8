// Stand-in for com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
// (google-api-client-android 1.26.0, served, but its getToken asks a phone's Play services for the OAuth token:
// tried under Robolectric, GoogleAuthUtil.getToken fails with GoogleAuthException).
// Here the host plays Google's token service: the token of an account is the system property
// "google.oauth.token.<account email>", which the host sets to the password that the local mail server (GreenMail)
// holds for that account, so the server checks the XOAUTH2 sign-in that follows. An account without that property
// gets no token, as an account unknown to the device. It has the served class's name: the build leaves
// google-api-client-android's jar off the class path (this is the only class of it that the app uses).
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.util.BackOff;

import java.io.IOException;
import java.util.Collection;

public class GoogleAccountCredential implements HttpRequestInitializer {
    private Account selectedAccount;

    private GoogleAccountCredential() {
    }

    public static GoogleAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
        return new GoogleAccountCredential();
    }

    /** No network call is made for the token here, so there is nothing to retry. */
    public GoogleAccountCredential setBackOff(BackOff backOff) {
        return this;
    }

    public final GoogleAccountCredential setSelectedAccount(Account selectedAccount) {
        this.selectedAccount = selectedAccount;
        return this;
    }

    public String getToken() throws IOException, GoogleAuthException {
        String token = selectedAccount == null ? null
                : System.getProperty("google.oauth.token." + selectedAccount.name);
        if (token == null) {
            throw new GoogleAuthException("BadUsername");
        }
        return token;
    }

    @Override
    public void initialize(HttpRequest request) throws IOException {
        try {
            request.getHeaders().setAuthorization("Bearer " + getToken());
        } catch (GoogleAuthException e) {
            throw new IOException(e);
        }
    }
}
