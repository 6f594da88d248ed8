/*
 * Shows a Yahoo login page in a WebView and watches every page that finishes loading. When a
 * page's decoded URL contains both redirect parts, the fragment logs a success event and asks the
 * SignInActivity to remove the Yahoo fragments and show the next fragment, a Yahoo password
 * sign-in marked as not a first login. onCreateView must bind views through ButterKnife before
 * setupWebView, because setupTitle writes to tvTitle and setupWebView reads webView. A progress
 * indicator is shown in onPageStarted and dismissed in onPageFinished for each page.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinyahoo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.base.BaseFragment;
import com.email.mailonline.gmomail.userinterface.signin.SignInActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ConfigurationYahooFragment extends BaseFragment {

    protected TextView tvTitle;
    WebView webView;

    /**
     * setupTitle assigns this same value again just before it is loaded, so a subclass that wants
     * another start page has to override setupTitle as well as this field.
     */
    protected String yahooUrl = "https://login.yahoo.com/?done=https%3A%2F%2Flogin.yahoo.com%2Faccount%2Fsecurity%3F.scrumb%3D0&authMechanism=primary&eid=100&add=1#less-secure-apps";
    Unbinder unbinder;

    /**
     * Passing false means a later sign-in error in YahooSignInFragment logs a failure event
     * instead of reopening the guide screen.
     */
    protected BaseFragment getNextFragment() {
        return YahooSignInFragment.newInstance(false);
    }

    // Both parts must appear in the decoded URL once the security settings page has been reached
    protected String[] getRedirectParts() {
        return new String[] {
                "https://login.yahoo.com/account/security?el=",
                "done=https://www"
        };
    }

    public void setupTitle() {
        this.yahooUrl = "https://login.yahoo.com/?done=https%3A%2F%2Flogin.yahoo.com%2Faccount%2Fsecurity%3F.scrumb%3D0&authMechanism=primary&eid=100&add=1#less-secure-apps";
        tvTitle.setText(getString(R.string.title_config_yahoo));
    }

    /**
     * Only btn_back is handled; clicks forwarded from rootView match no case and do nothing.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills tvTitle and webView, which setupWebView and setupTitle use on the next
        // line.
        unbinder = ButterKnife.bind(this, v);
        setupWebView();
        return v;
    }

    public void setupWebView() {
        setupTitle();
        // setupTitle has already used tvTitle without a check; a missing WebView just skips
        // loading.
        if (webView == null) {
            return;
        }
        webView.setWebViewClient(new YahooWebViewClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Loads the value setupTitle just stored, not whatever the field held earlier.
        webView.loadUrl(yahooUrl);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_config_yahoo;
    }

    private class YahooWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Every link is loaded in this same WebView and true tells the platform not to hand it
            // to another app, so each navigated page passes through onPageStarted and
            // onPageFinished here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs on every finished page, before the URL test, to pair with showProgress in
            // onPageStarted.
            dismissProgress();
            try {
                String queries = URLDecoder.decode(url, "UTF-8");

                if (queries.contains(getRedirectParts()[0]) && queries.contains(getRedirectParts()[1])) {
                    logEvent("SIGN_IN_YAHOO_WEB_SECURITY_SUCCESS");
                    // The host activity must be a SignInActivity for this cast to succeed.
                    SignInActivity activity = (SignInActivity) getActivity();
                    // Yahoo fragments are removed first, then the container is replaced with the
                    // next fragment.
                    activity.removeYahooFragments();
                    activity.replaceFragment(R.id.fl_fragment_container, getNextFragment());
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgress();
        }
    }

}
