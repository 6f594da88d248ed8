/*
 * Wires MoreInfoToCcBccDetailMailView's nine fields to views under source by id, casting each to
 * its declared type, and clears them in unbind. MyLetterTextView and MultiLetterMailsView must be
 * the actual classes the layout uses for those ids, or the cast fails while binding.
 */
package com.email.mailonline.gmomail.userinterface.detail.customview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class MoreInfoToCcBccDetailMailView_ViewBinding implements Unbinder {
    private MoreInfoToCcBccDetailMailView target;

    public MoreInfoToCcBccDetailMailView_ViewBinding(MoreInfoToCcBccDetailMailView target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent, so the layout must contain all nine views.
        target.tvTitleTo = Utils.findRequiredViewAsType(source, R.id.tv_title_to, "field 'tvTitleTo'", TextView.class);
        target.tvToMail = Utils.findRequiredViewAsType(source, R.id.tv_to_mail, "field 'tvToMail'", MyLetterTextView.class);
        target.tvNoReceipt = Utils.findRequiredViewAsType(source, R.id.tv_no_receipt, "field 'tvNoReceipt'", TextView.class);
        target.rltTo = Utils.findRequiredViewAsType(source, R.id.rlt_to, "field 'rltTo'", RelativeLayout.class);
        target.moreToView = Utils.findRequiredViewAsType(source, R.id.more_to_view, "field 'moreToView'", MultiLetterMailsView.class);
        target.tvCcBccTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_cc_bcc, "field 'tvCcBccTitle'", TextView.class);
        target.tvCcBccMail = Utils.findRequiredViewAsType(source, R.id.tv_cc_bcc_mail, "field 'tvCcBccMail'", MyLetterTextView.class);
        target.rltCcBccView = Utils.findRequiredViewAsType(source, R.id.rlt_cc_bcc, "field 'rltCcBccView'", RelativeLayout.class);
        target.moreCcBccView = Utils.findRequiredViewAsType(source, R.id.more_cc_bcc_view, "field 'moreCcBccView'", MultiLetterMailsView.class);
    }

    @Override
    public void unbind() {
        MoreInfoToCcBccDetailMailView target = this.target;
        // Throws on a second unbind, since target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the custom view holds no references to its children, and any later use of
        // these fields fails with a null reference.
        target.tvTitleTo = null;
        target.tvToMail = null;
        target.tvNoReceipt = null;
        target.rltTo = null;
        target.moreToView = null;
        target.tvCcBccTitle = null;
        target.tvCcBccMail = null;
        target.rltCcBccView = null;
        target.moreCcBccView = null;
    }
}
