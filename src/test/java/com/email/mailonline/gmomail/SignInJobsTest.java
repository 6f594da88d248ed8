/*
 * Drives the sign-in screens from the provider list through to the main screen, with a local
 * GreenMail server answering for every provider. Each test starts the server and a
 * GetStartedActivity, adds server users only when it needs them, then clicks and types into
 * whichever fragment the container shows. shown, click and type all find views through that
 * fragment. Sign-ins finish in the background, so tests wait with TestApp.waitFor, and
 * assertSignedIn checks the common end: the account is current, MainActivity is started with the
 * signing-in extra, and the sign-in screen finishes. Google sign-in is answered by handing a
 * result intent to the activity, and the token comes from a system property.
 */
package com.email.mailonline.gmomail;

import static com.email.mailonline.gmomail.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.design.widget.TextInputLayout;
import android.webkit.WebView;
import android.widget.TextView;

import app.util.AppUtils;

import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.userinterface.main.MainActivity;
import com.email.mailonline.gmomail.userinterface.signin.AddAccountActivity;
import com.email.mailonline.gmomail.userinterface.signin.GetStartedActivity;
import com.email.mailonline.gmomail.userinterface.signin.SignInActivity;
import com.email.mailonline.gmomail.userinterface.signin.SignInGoogleFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.ExchangeSignInFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.HotmailSignInFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.YandexSignInFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinothermail.ManualSignInConfigsFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinyahoo.YahooSignInFragment;
import com.email.mailonline.gmomail.userinterface.signin.selectaccount.SelectAccountForSignInFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.OutlookSignInFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.PreselectedAccountSignInFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.aol.AolGuideFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.aol.AolSignInFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.icegreen.greenmail.util.GreenMail;

import java.time.Duration;

import mail.imap.sync.JavaMailService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in from the get-started screen against GreenMail on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    /**
     * The password registered on the server for accounts that should sign in; tests type other
     * values when they want a refusal.
     */
    private static final String PASSWORD = "secret";

    private GreenMail greenMail;
    /**
     * Typed as SignInActivity so it can hold either the GetStartedActivity from setUp or the
     * AddAccountActivity that one test builds instead.
     */
    private SignInActivity activity;


    @Before
    public void setUp() {
        greenMail = LocalMailServer.start();
        activity = Robolectric.buildActivity(GetStartedActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Clears the token property that the Google tests set, since system properties outlive a
        // single test.
        System.clearProperty("google.oauth.token.bob@gmail.com");
        JavaMailService.getInstance().reset();
        LocalMailServer.stop(greenMail);
        TestApp.closeDatabase();
    }

    @Test
    public void addAccountListOpensEachProviderAndItsBackCloses() {
        // Replaces the activity from setUp, so shown and click work on the add-account list.
        activity = Robolectric.buildActivity(AddAccountActivity.class).setup().get();
        // Parallel arrays: the button at index i must open the fragment class at index i of
        // screens.
        int[] buttons = {R.id.btn_google, R.id.btn_yahoo, R.id.btn_aol, R.id.btn_outlook, R.id.btn_hotmail,
                R.id.btn_exchange, R.id.btn_yandex, R.id.btn_other_mail};
        Class<?>[] screens = {SignInGoogleFragment.class, YahooSignInFragment.class, AolSignInFragment.class,
                OutlookSignInFragment.class, HotmailSignInFragment.class, ExchangeSignInFragment.class,
                YandexSignInFragment.class, ManualSignInConfigsFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(screens[i], shown().getClass());
            // Back pops the provider fragment, and idling commits the pop so the next round finds
            // the list's buttons.
            activity.onBackPressed();
            ShadowLooper.idleMainLooper();
        }
        // With only the list left, its own back button finishes the activity.
        click(R.id.btn_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void outlookWrongPasswordShowsTheErrorThenTheRightOneOpensTheInbox() throws Exception {
        // Only the right password is registered, so the first attempt passes the form checks and
        // is refused by the server.
        greenMail.setUser("ann@outlook.com", "ann@outlook.com", PASSWORD);
        click(R.id.btn_outlook);
        assertTrue(shown() instanceof OutlookSignInFragment);
        type(R.id.edt_email, "ann@outlook.com");
        type(R.id.edt_password, "wrong-one");
        click(R.id.btn_sign_in);
        TextView failed = shown().getView().findViewById(R.id.tv_login_failed);
        // The refusal comes back from a background sign-in, so the test waits for the error text
        // rather than asserting at once.
        waitFor(() -> failed.length() > 0);
        assertEquals(activity.getString(R.string.m_error_common), failed.getText().toString());
        assertTrue(failed.isShown());
        // No activity was started, so a failed sign-in keeps the user on the form.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Only the password is retyped on the same fragment, which shows that a second attempt
        // still goes through after a failure.
        type(R.id.edt_password, PASSWORD);
        click(R.id.btn_sign_in);
        assertSignedIn("ann@outlook.com");
    }

    @Test
    public void gmailSignsInWithTheGoogleAccountAndItsToken() throws Exception {
        // The server accepts the value the token property holds, so the sign-in succeeds only if
        // that token reaches the server.
        greenMail.setUser("bob@gmail.com", "bob@gmail.com", "token-1");
        System.setProperty("google.oauth.token.bob@gmail.com", "token-1");
        // Answers the request that googleRequest opened with a success result carrying the
        // account.
        shadowOf(activity).receiveResult(googleRequest(), Activity.RESULT_OK, googleAccount("bob@gmail.com"));
        assertSignedIn("bob@gmail.com");
        // The full name comes from the displayName in the account JSON.
        assertEquals("Bob", AccountManager2.getCurrentAccount().getFullName());
    }

    @Test
    public void googleCancelOrNoTokenShowsTheErrorAndGoesBackToTheList() throws Exception {
        // A canceled answer shows the Google error toast and leaves the provider list on screen.
        shadowOf(activity).receiveResult(googleRequest(), Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.sign_in_google_error), ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof SelectAccountForSignInFragment);

        // This answer succeeds, but no token property exists for the address, so the sign-in fails
        // later; the test waits for the list to come back.
        shadowOf(activity).receiveResult(googleRequest(), Activity.RESULT_OK, googleAccount("eve@gmail.com"));
        waitFor(() -> shown() instanceof SelectAccountForSignInFragment);
        assertEquals(activity.getString(R.string.m_error_common), ShadowToast.getTextOfLatestToast());
        assertEquals("", AccountManager2.getCurrentAccountEmail());
    }

    @Test
    public void passwordRulesStopBeforeTheServerAndGmailGoesToGoogle() throws Exception {
        // Clicking here only opens the form, so failed is read from the provider fragment the
        // later clicks act on.
        click(R.id.btn_outlook);
        TextView failed = shown().getView().findViewById(R.id.tv_login_failed);
        type(R.id.edt_email, "ann@");
        type(R.id.edt_password, "abc");
        // The address has no domain and the password only three characters; the address check runs
        // first and puts its error on the email field.
        click(R.id.btn_sign_in);
        TextInputLayout emailInput = shown().getView().findViewById(R.id.text_input_email);
        assertEquals(activity.getString(R.string.m_email_incorrect_format), emailInput.getError());
        type(R.id.edt_email, "ann@outlook.com");
        // With a well-formed address, the three-character password is refused with a fixed message
        // before any server is contacted.
        click(R.id.btn_sign_in);
        assertEquals("The password needs at least 4 characters", failed.getText().toString());
        // A well-formed address from another provider's domain is refused by this form with the
        // format message.
        type(R.id.edt_email, "ann@yandex.com");
        type(R.id.edt_password, "abcd");
        click(R.id.btn_sign_in);
        assertEquals(activity.getString(R.string.m_email_incorrect_format), failed.getText().toString());
        activity.onBackPressed();
        click(R.id.btn_hotmail);
        type(R.id.edt_email, "ann@gmail.com");
        type(R.id.edt_password, "abcd");
        click(R.id.btn_sign_in);
        // On the next provider's form, an address with a Google domain leads to
        // PreselectedAccountSignInFragment instead of a password sign-in.
        assertEquals(PreselectedAccountSignInFragment.class, shown().getClass());

        // back on the same screen, a second sign-in still runs
        activity.onBackPressed();
        // Idles so the pop back to the form is committed before the fields are typed.
        ShadowLooper.idleMainLooper();
        // The user is registered only now, so this sign-in can only succeed through the server.
        greenMail.setUser("ann@hotmail.com", "ann@hotmail.com", PASSWORD);
        type(R.id.edt_email, "ann@hotmail.com");
        type(R.id.edt_password, PASSWORD);
        click(R.id.btn_sign_in);
        assertSignedIn("ann@hotmail.com");
    }

    @Test
    public void aolFirstFailureGuidesThroughTheWebStepToASecondSignIn() throws Exception {
        click(R.id.btn_aol);
        type(R.id.edt_email, "cat@aol.com");
        type(R.id.edt_password, PASSWORD);
        click(R.id.btn_sign_in);
        // No user exists yet, so the first sign-in fails and the app moves to AolGuideFragment;
        // the wait is needed because the failure arrives from the background.
        waitFor(() -> shown() instanceof AolGuideFragment);
        click(R.id.btn_allow_access);
        WebView web = shown().getView().findViewById(R.id.web_view);
        // Allowing access loads the provider's login page in the guide's WebView.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://login.aol.com/"));

        // Registers the user before the page-finished call, so the sign-in after it can succeed.
        greenMail.setUser("cat@aol.com", "cat@aol.com", PASSWORD);
        // Calling the WebViewClient directly with a security-page URL acts as the web step
        // finishing, and the guide then goes back to AolSignInFragment.
        shadowOf(web).getWebViewClient().onPageFinished(web,
                "https://login.aol.com/account/security?el=1&done=https%3A%2F%2Fwww.aol.com");
        ShadowLooper.idleMainLooper();
        assertEquals(AolSignInFragment.class, shown().getClass());
        type(R.id.edt_email, "cat@aol.com");
        type(R.id.edt_password, PASSWORD);
        click(R.id.btn_sign_in);
        assertSignedIn("cat@aol.com");
    }

    @Test
    public void manualSettingsLinkPrefillsTheFormWhoseSignInKeepsTheSettings() throws Exception {
        greenMail.setUser("dan@example.org", "dan@example.org", PASSWORD);
        click(R.id.btn_exchange);
        type(R.id.edt_email, "dan@example.org");
        type(R.id.edt_password, PASSWORD);
        // The manual-settings link carries the typed address and password into
        // ManualSignInConfigsFragment.
        click(R.id.tv_manual_configs);
        assertTrue(shown() instanceof ManualSignInConfigsFragment);
        assertEquals(PASSWORD, ((TextView) shown().getView().findViewById(R.id.edt_password)).getText().toString());
        // The outgoing host is filled in from the domain of the typed address.
        assertEquals("smtp.example.org", ((TextView) shown().getView().findViewById(R.id.edt_out_host)).getText().toString());
        // The ports are typed over the prefilled values before signing in.
        type(R.id.edt_port, "3143");
        type(R.id.edt_out_port, "3025");
        click(R.id.btn_sign_in);
        assertSignedIn("dan@example.org");
        // The account is stored with type 8, and the manual IMAP host is saved under the address,
        // so the settings outlive the sign-in.
        assertEquals(8, AccountManager2.getCurrentAccount().getAccountType());
        assertEquals("imap.example.org", AppUtils.getSignInConfigs("dan@example.org").imap_host);
    }

    @Test
    public void manualSettingsWithABadPortOrAWrongPasswordStay() throws Exception {
        greenMail.setUser("dan@example.org", "dan@example.org", PASSWORD);
        click(R.id.btn_other_mail);
        type(R.id.edt_email, "dan@example.org");
        type(R.id.edt_password, "wrong-one");
        // A non-numeric port is refused on the field itself, before any connection is tried.
        type(R.id.edt_port, "imap");
        click(R.id.btn_sign_in);
        TextView port = shown().getView().findViewById(R.id.edt_port);
        assertEquals(activity.getString(R.string.please_try_again), port.getError().toString());
        type(R.id.edt_port, "993");
        // With valid ports but the wrong password, the failure comes from the connection attempt
        // and appears as a toast.
        type(R.id.edt_out_port, "465");
        click(R.id.btn_sign_in);
        waitFor(() -> activity.getString(R.string.signin_manual_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown() instanceof ManualSignInConfigsFragment);
        // A failed manual sign-in saves no settings for the address.
        assertNull(AppUtils.getSignInConfigs("dan@example.org"));
    }

    private void assertSignedIn(String email) throws Exception {
        // Waits until the background sign-in makes the account current before looking for the
        // started activity.
        waitFor(() -> email.equals(AccountManager2.getCurrentAccountEmail()));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default is false, so the check fails if the extra is missing, not only if it is
        // false.
        assertTrue(next.getBooleanExtra("EXTRA_START_FROM_SIGNING_IN", false));
        assertTrue(activity.isFinishing());
    }

    /** Opens Google sign-in from the provider list and gives the request that the host answers. */
    private Intent googleRequest() {
        // Grants GET_ACCOUNTS first so a permission request does not come between the tap and the
        // sign-in request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        click(R.id.btn_google);
        // Moves the main looper clock on by 400 ms so a delayed start of the sign-in request has
        // run.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Peeking leaves the request in the queue; receiveResult matches its answer to this
        // intent.
        return shadowOf(activity).peekNextStartedActivityForResult().intent;
    }

    private static Intent googleAccount(String email) throws Exception {
        // Builds the account from JSON with the given address and the display name Bob; only the
        // address changes between calls.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"email\":\"" + email + "\",\"displayName\":\"Bob\","
                + "\"expirationTime\":\"4102444800\",\"grantedScopes\":[],\"obfuscatedIdentifier\":\"1\"}");
        // The result intent carries the account and a success status, together with the RESULT_OK
        // code the callers pass.
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    private Fragment shown() {
        // Reads the container on every call, so callers see the fragment shown after the latest
        // committed transaction.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
    }

    private void click(int id) {
        // Idling before the click commits pending fragment transactions, so the view is looked up
        // on the fragment really shown; idling after runs what the click posted.
        ShadowLooper.idleMainLooper();
        shown().getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * setText changes the text directly, so no key events or input method are involved.
     */
    private void type(int id, String text) {
        ((TextView) shown().getView().findViewById(id)).setText(text);
    }


}
