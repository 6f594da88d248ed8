/*
 * Base account-picker screen that sends each provider button to its sign-in fragment. onCreateView
 * binds the views through ButterKnife and logs CREATE_LOGIN, and onDestroyView releases the
 * binding. Provider clicks reach onClick, which logs an event named for the provider and hands a
 * new sign-in fragment to the host SignInActivity. The privacy and homepage links are optional and
 * open external pages through AppUtils. Subclasses choose the layout through getLayoutResId.
 */
package com.email.mailonline.gmomail.userinterface.signin.selectaccount;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.Logger;

import butterknife.ButterKnife;
import butterknife.Optional;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.base.BaseFragment;
import com.email.mailonline.gmomail.userinterface.signin.SignInActivity;
import com.email.mailonline.gmomail.userinterface.signin.SignInGoogleFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.ExchangeSignInFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.HotmailSignInFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.OutlookSignInFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.YandexSignInFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.aol.AolSignInFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinothermail.ManualSignInConfigsFragment;
import com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinyahoo.YahooSignInFragment;

public abstract class SelectAccountToSignInFragment extends BaseFragment {

    /**
     * Left null when the layout has no tv_privacy view, because the binding looks it up without
     * requiring it.
     */
    public TextView tvPrivacy;

    public TextView tvHomepage;

    /**
     * Set in onCreateView and used in onDestroyView, so onDestroyView assumes onCreateView already
     * ran.
     */
    Unbinder unbinder;

    public void onClick(View view) {
        // A click can arrive after the fragment has been removed; it is ignored then, since
        // showFragment needs the host activity.
        if (!isAdded()) return;
        // Any id not listed here does nothing and logs nothing. For example, btn_outlook logs
        // CREATE_LOGIN_OUTLOOK and shows a new OutlookSignInFragment.
        switch (view.getId()) {
            case R.id.btn_google:
                logEvent("CREATE_LOGIN_GOOGLE");
                showFragment(new SignInGoogleFragment());
                break;

            case R.id.btn_other_mail:
                logEvent("CREATE_LOGIN_MANUAL");
                showFragment(ManualSignInConfigsFragment.newInstance());
                break;

            case R.id.btn_outlook:
                logEvent("CREATE_LOGIN_OUTLOOK");
                showFragment(new OutlookSignInFragment());
                break;

            case R.id.btn_exchange:
                logEvent("CREATE_LOGIN_EXCHANGE");
                showFragment(new ExchangeSignInFragment());
                break;

            case R.id.btn_yandex:
                logEvent("CREATE_LOGIN_YANDEX");
                showFragment(new YandexSignInFragment());
                break;

            case R.id.btn_hotmail:
                logEvent("CREATE_LOGIN_HOTMAIL");
                showFragment(new HotmailSignInFragment());
                break;

            case R.id.btn_yahoo:
                logEvent("CREATE_LOGIN_YAHOO");
                showFragment(YahooSignInFragment.newInstance(true));
                break;

            case R.id.btn_aol:
                logEvent("CREATE_LOGIN_AOL");
                showFragment(AolSignInFragment.updateSignInButton(true));
                break;
        }
    }

    /**
     * Any Throwable is printed and logged with its message instead of being rethrown, so a click
     * never crashes the screen. This includes the ClassCastException from a host that is not a
     * SignInActivity and the NullPointerException from a missing activity.
     */
    private void showFragment(Fragment fragment) {
        try {
            ((SignInActivity) getActivity()).replaceFragmentSlideIn(R.id.fl_fragment_container, fragment);
        } catch (Throwable t) {
            t.printStackTrace();
            Logger.errorObjects("SelectAccountToSignInFragment", "showFragment: error", t.getMessage());
        }
    }

    @Optional
    public void onViewClicked() {
        AppUtils.openPrivacyPolicy(getActivity());
    }

    @Optional
    public void onClickHomePage() {
        AppUtils.openWebsite(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept for onDestroyView, which must release it only once.
        unbinder = ButterKnife.bind(this, view);

        // Logged every time the view is created, including when it is recreated.
        logEvent("CREATE_LOGIN");

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views and listeners; a second unbind on the same Unbinder would throw
        // IllegalStateException.
        unbinder.unbind();
    }
}
