/*
 * Wires ConfigurationYahooFragment to its layout: it fills the title and WebView fields and
 * attaches debounced listeners to the root view and the back button, both of which call the
 * fragment's onClick. unbind reverses every step and can run only once.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinyahoo;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ConfigurationYahooFragment_ViewBinding implements Unbinder {
    private ConfigurationYahooFragment target;

    private View rootView;
    private View backView;

    public ConfigurationYahooFragment_ViewBinding(final ConfigurationYahooFragment target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has another type,
        // so the fragment can rely on these fields after binding.
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_fragment_title, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'webView'", WebView.class);

        rootView = Utils.findRequiredView(view, R.id.rootView, "method 'onClick'");
        rootView.setOnClickListener(new RootClickListener(this, target));
        backView = Utils.findRequiredView(view, R.id.btn_back, "method 'onClick'");
        backView.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    public void unbind() {
        ConfigurationYahooFragment target = this.target;
        // A second unbind fails here instead of dereferencing the already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.webView = null;

        // Clearing the listeners stops the views from holding this binding and the fragment after
        // unbinding.
        rootView.setOnClickListener(null);
        rootView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
