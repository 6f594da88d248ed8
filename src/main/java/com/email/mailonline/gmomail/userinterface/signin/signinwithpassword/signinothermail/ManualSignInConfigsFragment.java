/*
 * Screen where the user enters email, password, IMAP and SMTP hosts and ports, and the two
 * security switches to sign in by hand. onCreateView binds the views through ButterKnife and
 * prefills the fields from the arguments. A sign-in tap validates the input, parses the ports, and
 * runs AccountManager2.signInWithConfig on the io scheduler. The result is delivered on the main
 * thread to a SignInResultObserver, which adds its Disposable to the shared disposables, calls
 * onSignInSuccess or logs the failure, and hides the splash. onDestroyView unbinds the views and
 * clears any pending subscription.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinothermail;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.data.store.SignInConfigsStore;
import app.util.AdHelper;
import app.util.AppUtils;
import app.util.EmailHelper;
import app.util.StringUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.SignInConfigs;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.userinterface.base.BaseFragment;
import com.email.mailonline.gmomail.userinterface.signin.SignInActivity;
import com.email.mailonline.gmomail.userinterface.signin.customview.SigningInView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ManualSignInConfigsFragment extends BaseFragment {

    /**
     * Assigned by ManualSignInConfigsFragment_ViewBinding and set back to null by its unbind, so
     * these views are usable only between onCreateView and onDestroyView.
     */
    TextView tvLoginFailed;
    TextInputEditText edtEmail;
    TextInputEditText edtPassword;
    TextInputEditText edtImapHost;
    TextInputEditText edtImapPort;
    TextInputEditText edtSmtpHost;
    TextInputEditText edtSmtpPort;
    SwitchCompat swSSL;
    SwitchCompat swStartTls;
    SigningInView splashScreenView;
    TextView tvFragmentTitle;
    TextInputLayout textInputEmail;
    TextInputLayout textInputPassword;
    NestedScrollView nestedScrollView;

    Unbinder unbinder;
    /**
     * Shared with SignInResultObserver, which adds each subscription here in onSubscribe so that
     * onDestroyView can cancel it.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    public static ManualSignInConfigsFragment newInstance() {
        return new ManualSignInConfigsFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_manual_sign_in_config;
    }

    /**
     * Must run after binding. The hosts are guessed by prefixing the email domain: if getDomain
     * returns example.com, the fields become imap.example.com and smtp.example.com. The ports are
     * not prefilled.
     */
    private void populateArguments() {
        tvFragmentTitle.setText(getString(R.string.manual_configs));
        // Without arguments, only the title is set and every input stays empty.
        if (getArguments() != null) {
            String email = getArguments().getString("BUNDLE_KEY_EMAIL");
            String password = getArguments().getString("BUNDLE_KEY_PASSWORD");

            edtEmail.setText(email);
            edtPassword.setText(password);

            String domain = EmailHelper.getDomain(email);
            edtImapHost.setText(String.format("imap.%s", domain));
            edtSmtpHost.setText(String.format("smtp.%s", domain));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding needs the view returned by super.onCreateView, and populateArguments needs the
        // bound fields, so these three steps must keep this order.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        populateArguments();
        if (AppUtils.isShowBannerAdSignIn()) {
            AdHelper.showAd(getContext(), (ViewGroup) view.findViewById(R.id.fl_ads_container));
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancels a pending sign-in so its observer does not run against views that unbind has
        // just cleared; clear keeps it usable for the next sign-in when the fragment comes back.
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * The null check covers calls made while the views are unbound.
     */
    public void setSplashVisible(boolean isVisible) {
        if (splashScreenView != null) {
            splashScreenView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            splashScreenView.startProgress(isVisible);
        }
    }

    /**
     * Both the back and sign-in listeners call this; any other id matches no case and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_sign_in:
                signIn();
                break;
        }
    }

    /**
     * Posting runs the scroll later on the UI thread, outside the current click or validation
     * handling.
     */
    private void scrollToView(final View view) {
        if (nestedScrollView == null) {
            return;
        }
        nestedScrollView.post(new ScrollToViewRunnable(this, view));
    }

    /**
     * Checks run in the order email, password, IMAP port, SMTP port. The first failure shows its
     * error and returns before the splash appears, so no network call starts.
     */
    void signIn() {
        String message = validateInput(edtEmail.getText().toString(), edtPassword.getText().toString());
        if (!TextUtils.isEmpty(message)) {
            tvLoginFailed.setText(message);
            return;
        } else {
            // Clears a message left by an earlier failed attempt.
            tvLoginFailed.setText("");
        }

        final Account account = new Account();
        account.setAccountEmail(edtEmail.getText().toString());
        account.setAccountType(8);
        account.setPassword(edtPassword.getText().toString());
        int imapPort;
        // Any parse failure flags the field, for example empty text or 99999999999, which is
        // beyond int range. A value such as 70000 or -1 still parses and is passed on.
        try {
            imapPort = Integer.parseInt(edtImapPort.getText().toString());
        } catch (Exception e) {
            edtImapPort.setError(getString(R.string.please_try_again));
            scrollToView(edtImapPort);
            return;
        }

        final int smtpPort;
        try {
            smtpPort = Integer.parseInt(edtSmtpPort.getText().toString());
        } catch (Exception e) {
            edtSmtpPort.setError(getString(R.string.please_try_again));
            scrollToView(edtSmtpPort);
            return;
        }
        // Shown only once every check has passed; both the success and error callbacks of the
        // observer hide it again.
        setSplashVisible(true);

        // Built before the call so the observer can store it on success. Its domain comes from the
        // email, not from the hosts.
        final SignInConfigs signInConfigs = new SignInConfigs(EmailHelper.getDomain(edtEmail.getText().toString()),
                edtImapHost.getText().toString(),
                String.valueOf(imapPort),
                swSSL.isChecked(),
                edtSmtpHost.getText().toString(),
                String.valueOf(smtpPort),
                swStartTls.isChecked());

        logEvent("SIGN_IN_IMAP");
        // subscribeOn moves the sign-in work to the io scheduler, and observeOn brings the
        // callbacks back to the main thread so they can touch views.
        AccountManager2.signInWithConfig(account,
                edtImapHost.getText().toString(),
                String.valueOf(imapPort),
                edtSmtpHost.getText().toString(),
                String.valueOf(smtpPort),
                swSSL.isChecked(),
                swStartTls.isChecked())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignInResultObserver(this, signInConfigs));
    }

    /**
     * Returns the first error message, or an empty string when all three checks pass. Each passing
     * check clears its field's error, so stale errors disappear. Emptiness is tested before
     * format, so an empty email reports the empty message. Ports are not checked here.
     */
    public String validateInput(String email, String password) {
        if (StringUtils.isEmpty(email)) {
            textInputEmail.setError(getString(R.string.m_email_signin_empty));
            scrollToView(textInputEmail);
            return getString(R.string.m_email_signin_empty);
        } else {
            textInputEmail.setError(null);
        }

        if (!EmailHelper.isValidEmail(email)) {
            textInputEmail.setError(getString(R.string.m_email_incorrect_format));
            scrollToView(textInputEmail);
            return getString(R.string.m_email_incorrect_format);
        } else {
            textInputEmail.setError(null);
        }

        if (StringUtils.isEmpty(password)) {
            textInputPassword.setError(getString(R.string.m_pass_signin_empty));
            scrollToView(textInputPassword);
            return getString(R.string.m_pass_signin_empty);
        } else {
            textInputPassword.setError(null);
        }

        return "";
    }

    /**
     * Configs are saved only when account.isImap equals 1. If getActivity returns null because the
     * fragment is detached, the account is not handed on.
     */
    void onSignInSuccess(Account account, SignInConfigs configs) {
        logEvent("SIGN_IN_IMAP_SUCCESS");
        if (account.isImap == 1) {
            AppUtils.saveSignInConfigs(configs);
            SignInConfigsStore.getInstance().put(configs);
        }

        SignInActivity activity = (SignInActivity) getActivity();
        if (activity != null) {
            activity.signIn(account);
        }
    }
}
