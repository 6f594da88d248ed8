/*
 * Base password sign-in screen that provider subclasses specialise through getProtocolType,
 * getProviderName and getTitleResId. onCreateView binds the views, then setupViews and
 * setupListeners wire the form. Buttons and editor actions lead to attemptSignIn, which checks the
 * network and validates the trimmed input. It then either sends Gmail addresses to Google sign-in
 * or subscribes a SignInResultObserver to JavaMailService.connect. Shared state lives in the
 * activity-scoped SignInViewModel, and pending connections stay in disposables until onDestroyView
 * clears them.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import mail.imap.sync.JavaMailService;
import app.util.AdHelper;
import app.util.AppUtils;
import app.util.EmailHelper;
import app.util.NetworkUtils;
import app.util.StringUtils;
import app.util.UiUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;
import com.email.mailonline.gmomail.userinterface.base.BaseFragment;
import com.email.mailonline.gmomail.userinterface.signin.SignInActivity;
import com.email.mailonline.gmomail.userinterface.signin.customview.SigningInView;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinothermail.ManualSignInConfigsFragment;

public abstract class SignInWithPasswordFragment extends BaseFragment {
    /**
     * View fields filled by SignInWithPasswordFragment_ViewBinding and nulled again by its unbind,
     * so they are only usable between onCreateView and onDestroyView.
     */
    TextView tvFragmentTitle;
    public TextInputEditText edtEmail;
    public TextInputEditText edtPassword;
    public TextView tvLoginFailed;
    TextView btnSignIn;
    SigningInView signingInView;
    public TextView tvManualConfigs;
    public TextView tvCantSignIn;
    /**
     * Bound as optional, so it is null when the layout has no text_input_email view.
     */
    TextInputLayout textInputEmail;
    TextInputLayout textInputPassword;
    Unbinder unbinder;

    /**
     * Provider label placed between LOG_IN_ and the _SUCCESS, _TIMEOUT or _FAILED suffix of
     * analytics event names.
     */
    protected abstract String getProviderName();

    /**
     * Obtained through ViewModelProviders.of(getActivity()), so it is the same instance other
     * fragments of the activity see; null until onActivityCreated.
     */
    public SignInViewModel viewModel;

    /**
     * Address opened by the can't-sign-in link; protected, so a subclass may return its own.
     */
    protected String getHelpUrl() {
        return "https://www.contact-customersupport.com/problems-third-party-apps-configuration-yahoo-mail/";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(SignInViewModel.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_signin_with_password;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before setupViews and setupListeners, which dereference the bound
        // fields and would throw on null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        setupListeners();
        // The banner ad goes into fl_ads_container only when AppUtils.isShowBannerAdSignIn() is
        // true.
        if (AppUtils.isShowBannerAdSignIn()) {
            ViewGroup llAdsContainer = view.findViewById(R.id.fl_ads_container);
            AdHelper.showAd(getContext(), llAdsContainer);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbind, so a pending sign-in result can't reach views that unbind has
        // nulled; the fragment may come back from the back stack and sign in again.
        disposables.clear();
        // unbind throws if called twice, so each onDestroyView must match exactly one bind in
        // onCreateView.
        unbinder.unbind();
    }

    /**
     * Holds each sign-in subscription, added by SignInResultObserver.onSubscribe; clear disposes
     * them but leaves the container usable for later attempts.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Shared click handler for the bound views and tvManualConfigs; clicks on the email and
     * password fields also arrive here but match no case and are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_sign_in:
                attemptSignIn();
                break;
            case R.id.tv_manual_configs:
                // Carries the trimmed credentials to the manual configuration screen, so they need
                // not be typed again.
                Bundle arguments = new Bundle();
                arguments.putString("BUNDLE_KEY_EMAIL", edtEmail.getText().toString().trim());
                arguments.putString("BUNDLE_KEY_PASSWORD", edtPassword.getText().toString().trim());
                ManualSignInConfigsFragment fragment = ManualSignInConfigsFragment.newInstance();
                fragment.setArguments(arguments);
                ((BaseActivity) getActivity()).replaceFragmentSlideIn(R.id.fl_fragment_container, fragment);
                break;
            case R.id.tv_cant_sign_in:
                // startActivity throws when no app can handle the view intent; the exception is
                // logged instead of crashing the screen.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getHelpUrl())));
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
                break;
        }
    }

    /**
     * Selected state, enabled state and background change together so the button looks and acts
     * disabled at once; the two text watchers call this on every edit.
     */
    void updateSignInButton(boolean updateEnable) {
        if (updateEnable) {
            btnSignIn.setSelected(true);
            btnSignIn.setEnabled(true);
            btnSignIn.setBackgroundResource(R.drawable.bg_btn_sign_in);
        } else {
            btnSignIn.setSelected(false);
            btnSignIn.setEnabled(false);
            btnSignIn.setBackgroundResource(R.drawable.bg_btn_sign_in_disable);
        }
    }

    public void showSigningIn(boolean showSigningIn) {
        // The null check covers calls that arrive after unbind has nulled the view.
        if (signingInView != null) {
            signingInView.setVisibility(showSigningIn ? View.VISIBLE : View.GONE);
            signingInView.startProgress(showSigningIn);
        }
    }

    /**
     * Does nothing without an activity; otherwise it stores the address before replacing this
     * screen, because PreselectedAccountSignInFragment reads viewModel.email when building its
     * sign-in options.
     */
    public void showAccountSelection(String email) {
        BaseActivity baseActivity = (SignInActivity) getActivity();
        if (baseActivity != null) {
            viewModel.email = email;
            PreselectedAccountSignInFragment fragment = new PreselectedAccountSignInFragment();
            baseActivity.replaceFragmentSlideIn(R.id.fl_fragment_container, fragment);
        }
    }

    protected abstract int getTitleResId();

    public void setupListeners() {
        TextView.OnEditorActionListener onEditorActionListener = (textView, i, keyEvent) -> {
            // Done or Next on either field starts sign-in instead of moving focus; returning false
            // leaves other actions to default handling.
            if (i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_NEXT) {
                attemptSignIn();
                return true;
            }
            return false;
        };
        // Gmail addresses go through Google sign-in instead of a password
        edtEmail.setOnFocusChangeListener((view, hasFocus) -> {
            // The edtEmail null check covers a focus change arriving after unbind.
            if (!hasFocus && edtEmail != null) {
                String email = edtEmail.getText().toString().trim();
                String emailDomain = EmailHelper.getDomain(email);
                if (emailDomain.equals("gmail.com")) {
                    showAccountSelection(email);
                }
            }
        });
        edtPassword.setOnEditorActionListener(onEditorActionListener);
        tvManualConfigs.setOnClickListener(this::onViewClicked);
        edtEmail.setOnEditorActionListener(onEditorActionListener);
        // Each watcher tests the field it is attached to plus the other field, so the sign-in
        // button is enabled only when both are non-empty.
        edtEmail.addTextChangedListener(new PasswordTextWatcher(this));
        edtPassword.addTextChangedListener(new EmailTextWatcher(this));
    }

    /**
     * Value passed to JavaMailService.connect; validateCredentials also applies an extra domain
     * check when it is 2.
     */
    public abstract int getProtocolType();

    /**
     * Called from onCreateView after binding; OutlookSignInFragment overrides it and calls super
     * first.
     */
    public void setupViews() {
        edtEmail.requestFocus();
        tvFragmentTitle.setText(getString(getTitleResId()));
        // ORs in the underline flag so the existing paint flags are kept.
        tvCantSignIn.setPaintFlags(tvCantSignIn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void attemptSignIn() {
        // Any earlier message is cleared first so a stale error is not left beside a new attempt.
        tvLoginFailed.setText("");
        UiUtils.hideKeyboardFor(getContext());
        // Without a network the attempt stops here with a connectivity message, before any
        // validation runs.
        if (!NetworkUtils.isNetworkAvailable()) {
            tvLoginFailed.setText(R.string.m_check_internet_connect);
            return;
        }

        String email = edtEmail.getText().toString().trim();
        String password = edtPassword.getText().toString().trim();
        String error = validateCredentials(email, password);
        // NOT_SHOW ends the attempt silently; any other non-null string is shown in tvLoginFailed.
        if (error != null && TextUtils.equals(error, "NOT_SHOW")) {
            return;
        }

        if (error != null) {
            tvLoginFailed.setText(error);
        } else {
            String emailDomain = EmailHelper.getDomain(email);
            // A Gmail address that passes validation goes to Google sign-in instead of connecting
            // with the password.
            if (emailDomain.equals("gmail.com")) {
                showAccountSelection(email);
                return;
            }
            showSigningIn(true);
            // The same bundle is logged now and handed to the observer, which reuses it for the
            // failure event.
            Bundle bundle = new Bundle();
            bundle.putString("MAIL_DOMAIN", emailDomain);
            logFirebaseEvent("LOG_IN_" + getProviderName(), bundle);
            // The connection runs on the io scheduler and results come back on the main thread,
            // where the observer updates views.
            JavaMailService.getInstance()
                    .connect(email, password, getProtocolType())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SignInResultObserver(this, bundle, email, password));
        }
    }

    public void showSignInError(String email, String password, Bundle bundle) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        // The message and progress change only while an activity exists and the fragment is added.
        if (baseActivity != null && isAdded()) {
            tvLoginFailed.setText(getString(R.string.m_error_common));
            showSigningIn(false);
        }
    }

    // "NOT_SHOW" means the error is already shown on the input field itself
    public String validateCredentials(String email, String password) {
        // Checks run in order and stop at the first failure: empty email, bad email format, empty
        // password, then length and domain; each field that passes has its error cleared. For
        // example, a valid email with password abc (3 characters) reaches the length check and
        // gets the minimum-length message built with 4.
        if (StringUtils.isEmpty(email)) {
            textInputEmail.setError(getString(R.string.m_email_signin_empty));
            return "NOT_SHOW";
        } else {
            textInputEmail.setError(null);
            if (!UiUtils.isValidEmail(email)) {
                textInputEmail.setError(getString(R.string.m_email_incorrect_format));
                return "NOT_SHOW";
            } else {
                textInputEmail.setError(null);
                if (StringUtils.isEmpty(password)) {
                    textInputPassword.setError(getString(R.string.m_pass_signin_empty));
                    return "NOT_SHOW";
                } else {
                    textInputPassword.setError(null);
                    if (password.length() < 4) {
                        // The message is built from m_pass_signin_min with the number 4 and the
                        // m_pass_signin_char word.
                        return StringUtils.formatMessage(getString(R.string.m_pass_signin_min), 4, getString(R.string.m_pass_signin_char));
                    } else if (getProtocolType() == 2 && UiUtils.isSupportedFormat(EmailHelper.getDomain(email))) {
                        return getString(R.string.m_email_incorrect_format);
                    } else {
                        return null;
                    }
                }
            }
        }
    }
}
