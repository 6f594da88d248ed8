/*
 * Binds SelectAccountToSignInFragment's views and gives each button its own debounced click
 * listener. The privacy and homepage links are optional: they are looked up with findViewById, so
 * a missing one leaves its field null and gets no listener. The eight provider buttons are
 * required. unbind clears the fragment's fields, removes every listener and can run only once.
 * SelectAccountToAddFragment_ViewBinding extends this class and calls its constructor and unbind.
 */
package com.email.mailonline.gmomail.userinterface.signin.selectaccount;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class SelectAccountToSignInFragment_ViewBinding implements Unbinder {
    private SelectAccountToSignInFragment target;

    /**
     * Stays null when tv_privacy is absent; unbind checks for that.
     */
    private View privacyView;

    private View homepageView;

    /**
     * Each button view is kept only so that unbind can detach its listener.
     */
    private View googleButton;

    private View otherMailButton;

    private View outlookButton;

    private View exchangeButton;

    private View yandexButton;

    private View hotmailButton;

    private View yahooButton;

    private View aolButton;

    public SelectAccountToSignInFragment_ViewBinding(final SelectAccountToSignInFragment target, View source) {
        this.target = target;

        View view;
        view = source.findViewById(R.id.tv_privacy);
        // castView passes a null view through, so the field is simply null when the link is
        // absent.
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        if (view != null) {
            privacyView = view;
            view.setOnClickListener(new PrivacyClickListener(this, target));
        }

        view = source.findViewById(R.id.tv_homepage);
        target.tvHomepage = Utils.castView(view, R.id.tv_homepage, "field 'tvHomepage'", TextView.class);
        if (view != null) {
            homepageView = view;
            view.setOnClickListener(new HomePageClickListener(this, target));
        }

        // Required lookups throw when a button id is missing, so these fields are never null after
        // construction.
        view = Utils.findRequiredView(source, R.id.btn_google, "method 'onClick'");
        googleButton = view;
        view.setOnClickListener(new GoogleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_other_mail, "method 'onClick'");
        otherMailButton = view;
        view.setOnClickListener(new OtherMailClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_outlook, "method 'onClick'");
        outlookButton = view;
        view.setOnClickListener(new OutlookClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onClick'");
        exchangeButton = view;
        view.setOnClickListener(new ExchangeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_yandex, "method 'onClick'");
        yandexButton = view;
        view.setOnClickListener(new YandexClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_hotmail, "method 'onClick'");
        hotmailButton = view;
        view.setOnClickListener(new HotmailClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_yahoo, "method 'onClick'");
        yahooButton = view;
        // The Yahoo button is the one given SelectAccountClickListener instead of a listener named
        // for its provider.
        view.setOnClickListener(new SelectAccountClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_aol, "method 'onClick'");
        aolButton = view;
        view.setOnClickListener(new AolClickListener(this, target));
    }

    @Override
    public void unbind() {
        SelectAccountToSignInFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released, so a repeated call fails at the check above.
        this.target = null;

        target.tvPrivacy = null;
        target.tvHomepage = null;

        // Null checks mirror the optional lookups in the constructor; the required buttons below
        // are released without them.
        if (privacyView != null) {
            privacyView.setOnClickListener(null);
            privacyView = null;
        }
        if (homepageView != null) {
            homepageView.setOnClickListener(null);
            homepageView = null;
        }
        googleButton.setOnClickListener(null);
        googleButton = null;
        otherMailButton.setOnClickListener(null);
        otherMailButton = null;
        outlookButton.setOnClickListener(null);
        outlookButton = null;
        exchangeButton.setOnClickListener(null);
        exchangeButton = null;
        yandexButton.setOnClickListener(null);
        yandexButton = null;
        hotmailButton.setOnClickListener(null);
        hotmailButton = null;
        yahooButton.setOnClickListener(null);
        yahooButton = null;
        aolButton.setOnClickListener(null);
        aolButton = null;
    }
}
