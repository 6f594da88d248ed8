/*
 * Connects a ComposeMailActivity to its inflated views in the ButterKnife style. The constructor
 * looks up each required view by id, stores it in the activity's fields, attaches four click
 * listeners and copies nine title strings from resources. unbind reverses this by clearing the
 * view fields and detaching the listeners, and it may run only once per binding. The four
 * clickable views are also held here, so unbind can still reach them after the activity fields are
 * cleared.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.compose.customview.ReceptionInputView;

public class ComposeMailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, where it also serves as the sign that the bindings are already
     * cleared.
     */
    private ComposeMailActivity target;

    /**
     * These references exist because btnAttachment and ivClose have no activity field, so only
     * this object can detach their listeners.
     */
    private View btnShowDetailMailView;
    private View ivSendMailView;
    private View btnAttachmentView;
    private View ivCloseView;

    /**
     * Each findRequired call fails if the id is absent or the view has the wrong type; the quoted
     * description names the field or method in that error.
     */
    public ComposeMailActivity_ViewBinding(ComposeMailActivity target, View source) {
        this.target = target;

        target.itemTo = Utils.findRequiredViewAsType(source, R.id.item_to, "field 'itemTo'", ReceptionInputView.class);
        target.itemCc = Utils.findRequiredViewAsType(source, R.id.item_cc, "field 'itemCc'", ReceptionInputView.class);
        target.itemBcc = Utils.findRequiredViewAsType(source, R.id.item_bcc, "field 'itemBcc'", ReceptionInputView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.rcvAttachment = Utils.findRequiredViewAsType(source, R.id.rcv_attachment, "field 'rcvAttachment'", RecyclerView.class);
        target.llCcBccContainer = Utils.findRequiredViewAsType(source, R.id.ll_cc_bcc_container, "field 'llCcBccContainer'", LinearLayout.class);
        target.edtComposeMail = Utils.findRequiredViewAsType(source, R.id.edt_compose_mail, "field 'edtComposeMail'", EditText.class);
        target.edtSignature = Utils.findRequiredViewAsType(source, R.id.edt_signature, "field 'edtSignature'", EditText.class);
        target.edtSubject = Utils.findRequiredViewAsType(source, R.id.edt_subject, "field 'edtSubject'", EditText.class);

        View btnShowDetailMail = Utils.findRequiredView(source, R.id.btn_show_detail_mail, "field 'btnShowDetailMail' and method 'onClickShowAttachedMail'");
        target.btnShowDetailMail = btnShowDetailMail;
        btnShowDetailMailView = btnShowDetailMail;
        // Every listener gets this binding and the activity, and forwards the click to one
        // activity method.
        btnShowDetailMail.setOnClickListener(new DetailClickListener(this, target));

        target.lnlShowDetailMail = Utils.findRequiredViewAsType(source, R.id.lnl_show_detail_mail, "field 'lnlShowDetailMail'", RelativeLayout.class);
        target.wvDetailReplyMail = Utils.findRequiredViewAsType(source, R.id.wv_detail_reply_mail, "field 'wvDetailReplyMail'", WebView.class);

        View ivSendMail = Utils.findRequiredView(source, R.id.iv_send_mail, "field 'ivSendMail' and method 'onViewClicked'");
        // castView checks the already-found view against ImageView before it is stored.
        target.ivSendMail = Utils.castView(ivSendMail, R.id.iv_send_mail, "field 'ivSendMail'", ImageView.class);
        ivSendMailView = ivSendMail;
        ivSendMail.setOnClickListener(new SendClickListener(this, target));

        // This view and ivClose only route clicks, so their descriptions name just the method.
        View btnAttachment = Utils.findRequiredView(source, R.id.btn_attachment, "method 'onViewClicked'");
        btnAttachmentView = btnAttachment;
        btnAttachment.setOnClickListener(new AttachButtonClickListener(this, target));

        View ivClose = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = ivClose;
        ivClose.setOnClickListener(new ComposeCloseClickListener(this, target));

        // Strings are read through the source view's context, so they follow that context's
        // locale.
        Context context = source.getContext();
        Resources res = context.getResources();

        target.titleFwd0 = res.getString(R.string.title_forward_0);
        target.titleFwd = res.getString(R.string.title_forward);
        target.titleReply0 = res.getString(R.string.title_reply_0);
        target.titleReply = res.getString(R.string.title_reply);
        target.titleForwardFirst = res.getString(R.string.title_forward_body_first);
        target.titleFwdTo = res.getString(R.string.title_to_forward);
        target.titelDateFwd = res.getString(R.string.title_date_fwd);
        target.titleSubjectFwd = res.getString(R.string.titlte_subject_fwd);
        target.titleFromReply = res.getString(R.string.title_from_reply);
    }

    @Override
    public void unbind() {
        ComposeMailActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");

        }

        this.target = null;
        target.itemTo = null;
        target.itemCc = null;
        target.itemBcc = null;
        target.tvTitle = null;
        target.tvFrom = null;
        target.rcvAttachment = null;
        target.llCcBccContainer = null;
        target.edtComposeMail = null;
        target.edtSignature = null;
        target.edtSubject = null;
        target.btnShowDetailMail = null;
        target.lnlShowDetailMail = null;
        target.wvDetailReplyMail = null;
        target.ivSendMail = null;

        // Listeners are removed so the views no longer hold listener objects that reference the
        // activity.
        btnShowDetailMailView.setOnClickListener(null);
        btnShowDetailMailView = null;
        ivSendMailView.setOnClickListener(null);
        ivSendMailView = null;

        btnAttachmentView.setOnClickListener(null);
        btnAttachmentView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
