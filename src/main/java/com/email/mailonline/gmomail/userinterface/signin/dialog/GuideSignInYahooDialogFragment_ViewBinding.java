/*
 * Binds GuideSignInYahooDialogFragment to its layout. The constructor fills the two text fields
 * and sends btn_got_it clicks through GuideYahooClickListener to onViewClicked. unbind clears
 * those fields and the listener, and it may run only once.
 */
package com.email.mailonline.gmomail.userinterface.signin.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class GuideSignInYahooDialogFragment_ViewBinding implements Unbinder {
    private GuideSignInYahooDialogFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View gotItButton;

    public GuideSignInYahooDialogFragment_ViewBinding(final GuideSignInYahooDialogFragment target, View source) {
        this.target = target;

        View view;
        target.tvGuideContactEmail = Utils.findRequiredViewAsType(source, R.id.tv_guide_contact_email, "field 'tvGuideContactEmail'", TextView.class);
        target.tvGuideSetting = Utils.findRequiredViewAsType(source, R.id.tv_guide_setting, "field 'tvGuideSetting'", TextView.class);
        // A layout without btn_got_it makes binding fail instead of leaving the handler
        // unconnected.
        view = Utils.findRequiredView(source, R.id.btn_got_it, "method 'onViewClicked'");
        gotItButton = view;
        view.setOnClickListener(new GuideYahooClickListener(this, target));
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared first while the fragment's views are still
        // released through it.
        GuideSignInYahooDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGuideContactEmail = null;
        target.tvGuideSetting = null;

        gotItButton.setOnClickListener(null);
        gotItButton = null;
    }
}
