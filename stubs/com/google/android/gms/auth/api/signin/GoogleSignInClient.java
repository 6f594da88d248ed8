// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth 16.0.1, served, but
// without a phone's Play services its signOut() and revokeAccess() tasks never complete: tried under Robolectric,
// where Play services answer SERVICE_INVALID, so the sign-in that waits for signOut would never start).
// Here signOut and revokeAccess complete at once, as nothing is kept on this side to clear, and getSignInIntent asks
// the host for the Google account: the host answers RESULT_OK with an Intent holding the GoogleSignInAccount
// ("googleSignInAccount") and the Status ("googleSignInStatus"), which the served
// GoogleSignIn.getSignedInAccountFromIntent reads. The served GoogleSignIn.getClient builds this class through the
// package-private constructors below. It has the served class's name: the build leaves the served
// GoogleSignInClient*.class out of the unpacked play-services-auth classes.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext();
    }

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this((Context) activity, options);
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    public Task<Void> revokeAccess() {
        return Tasks.forResult(null);
    }
}
