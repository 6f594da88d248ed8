/*
 * Binds GuideConfigurationYahooFragment to its layout by filling four display fields. It also
 * gives each of five clickable views a debounced listener, and each listener calls the fragment's
 * onClick. unbind nulls the fields, detaches every listener and throws if called twice.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinyahoo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class GuideConfigurationYahooFragment_ViewBinding implements Unbinder {
    private GuideConfigurationYahooFragment target;

    private View rootView;
    private View allowAccessView;
    private View cancelView;
    private View backView;
    private View cantSignInView;

    public GuideConfigurationYahooFragment_ViewBinding(final GuideConfigurationYahooFragment target, View view) {
        this.target = target;

        // Each required lookup throws when the id is absent or of another type, so setupViews can
        // use these fields without null checks.
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_fragment_title, "field 'tvTitle'", TextView.class);
        target.tvContent1 = Utils.findRequiredViewAsType(view, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
        // The id is used as it stands, and it differs in form from tv_content_1 on the line above.
        target.tvContent2 = Utils.findRequiredViewAsType(view, R.id.tvcontent_2, "field 'tvContent2'", TextView.class);
        target.ivGuide = Utils.findRequiredViewAsType(view, R.id.iv_guide, "field 'ivGuide'", ImageView.class);

        // The fragment's onClick has no case for rootView, so this listener's clicks reach the
        // fragment without an effect.
        rootView = Utils.findRequiredView(view, R.id.rootView, "method 'onClick'");
        rootView.setOnClickListener(new GuideRootClickListener(this, target));
        // Each view gets its own listener, but all of them call the same onClick, and the view id
        // chooses the action there.
        allowAccessView = Utils.findRequiredView(view, R.id.btn_allow_access, "method 'onClick'");
        allowAccessView.setOnClickListener(new AllowAccessClickListener(this, target));
        cancelView = Utils.findRequiredView(view, R.id.btn_cancel, "method 'onClick'");
        cancelView.setOnClickListener(new CancelClickListener(this, target));
        backView = Utils.findRequiredView(view, R.id.btn_back, "method 'onClick'");
        backView.setOnClickListener(new GuideBackClickListener(this, target));
        cantSignInView = Utils.findRequiredView(view, R.id.tv_cant_sign_in, "method 'onClick'");
        cantSignInView.setOnClickListener(new CantSignInClickListener(this, target));
    }

    @Override
    public void unbind() {
        GuideConfigurationYahooFragment target = this.target;
        // Because target is nulled next, a repeat call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent1 = null;
        target.tvContent2 = null;
        target.ivGuide = null;

        // Detaching listeners before dropping references keeps the views from retaining the
        // binding and the fragment.
        rootView.setOnClickListener(null);
        rootView = null;
        allowAccessView.setOnClickListener(null);
        allowAccessView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        backView.setOnClickListener(null);
        backView = null;
        cantSignInView.setOnClickListener(null);
        cantSignInView = null;
    }
}
