/*
 * Shows a guide screen for configuring Yahoo Mail: a title, two text lines and an image, set once
 * the views are bound. Its onClick switches on the clicked view id. Allow-access slides in
 * ConfigurationYahooFragment, back and cancel ask the activity to go back, and can't-sign-in opens
 * getHelpUrl in an external viewer. The binding class routes every clickable view here through its
 * own debounced listener.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinyahoo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.Logger;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.base.BaseFragment;
import com.email.mailonline.gmomail.userinterface.signin.SignInActivity;

public class GuideConfigurationYahooFragment extends BaseFragment {

    protected TextView tvTitle;
    protected TextView tvContent1;
    protected TextView tvContent2;
    protected ImageView ivGuide;
    Unbinder unbinder;

    /**
     * Kept overridable so a subclass can slide in another configuration screen from the same
     * allow-access button.
     */
    protected BaseFragment getNextFragment() {
        return new ConfigurationYahooFragment();
    }

    /**
     * This needs the fields filled by ButterKnife.bind, so it may run only after binding in
     * onCreateView.
     */
    public void setupViews() {
        tvTitle.setText(getString(R.string.title_config_yahoo));
        tvContent1.setText(R.string.welcom_to_yahoo_mail);
        tvContent2.setText(R.string.str_mess_login_yahoo);
        ivGuide.setImageResource(R.drawable.img_guide_yahoo);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_allow_access:
                logEvent("SIGN_YAHOO_ALLOW_OPEN_WEB_SECURITY");
                // A failure in the cast to SignInActivity or in the transaction is caught and
                // logged, so the guide stays on screen.
                try {
                    ((SignInActivity) getActivity()).replaceFragmentSlideIn(R.id.fl_fragment_container, getNextFragment());
                } catch (Throwable e) {
                    e.printStackTrace();
                    Logger.errorObjects("SelectAccountToSignInFragment","showFragment: error", e.getMessage());
                }
                break;

            // Both ids fall through to one back press.
            case R.id.btn_back:
            case R.id.btn_cancel:
                getActivity().onBackPressed();
                break;

            // This is the last case, so it needs no break.
            case R.id.tv_cant_sign_in:
                try {
                    // If no app can handle ACTION_VIEW for the URL, startActivity throws and the
                    // catch below only logs it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getHelpUrl())));
                } catch (Exception e) {
                    Logger.errorObjects("GuideConfigurationYahooFragment","showFragment: error",e.getMessage());
                }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must precede setupViews, which writes to the bound views.
        unbinder = ButterKnife.bind(this, v);
        setupViews();
        return v;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_guilde_config_yahoo;
    }

    /**
     * Subclasses can return another page for the can't-sign-in link.
     */
    protected String getHelpUrl() {
        return "https://www.contact-customersupport.com/problems-third-party-apps-configuration-yahoo-mail/";
    }
}
