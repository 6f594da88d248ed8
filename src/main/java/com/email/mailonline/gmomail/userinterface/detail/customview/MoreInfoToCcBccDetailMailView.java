/*
 * Holds the To and Cc/Bcc sections of a mail's detail header; its fields are filled from the
 * layout by its view binding, and the two setters either hide a MultiLetterMailsView or hand it
 * the address strings to lay out and then show it.
 */
package com.email.mailonline.gmomail.userinterface.detail.customview;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.userinterface.customview.BaseCustomView;

import java.util.ArrayList;

public class MoreInfoToCcBccDetailMailView extends BaseCustomView {
    TextView tvTitleTo;
    MyLetterTextView tvToMail;
    TextView tvNoReceipt;
    RelativeLayout rltTo;
    MultiLetterMailsView moreToView;
    TextView tvCcBccTitle;
    MyLetterTextView tvCcBccMail;
    RelativeLayout rltCcBccView;
    MultiLetterMailsView moreCcBccView;

    protected MoreInfoToCcBccDetailMailView() {
        super(null);
    }

    private Account getCurrentAccount() {
        return AccountManager2.getCurrentAccount();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.more_info_to_cc_bcc_mail_view;
    }

    @Override
    protected void setupViews() {
    }

    /**
     * A null or empty list only hides the Cc/Bcc chip view and leaves its earlier chips in place;
     * any other list replaces them before the view is shown.
     */
    public void setMoreCcBccView(ArrayList<String> displayList) {
        if (displayList == null || displayList.isEmpty()) {
            moreCcBccView.setVisibility(GONE);
            return;
        }
        moreCcBccView.setData(displayList);
        moreCcBccView.setVisibility(VISIBLE);
    }

    /**
     * Same rule as setMoreCcBccView, applied to the To chip view.
     */
    public void setMoreReceiveMails(ArrayList<String> displayList) {
        if (displayList == null || displayList.isEmpty()) {
            moreToView.setVisibility(GONE);
            return;
        }
        moreToView.setData(displayList);
        moreToView.setVisibility(VISIBLE);
    }
}
