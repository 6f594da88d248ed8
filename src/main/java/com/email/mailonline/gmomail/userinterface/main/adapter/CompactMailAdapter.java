/*
 * Compact variant of MailAdapter whose rows hide the More and Read swipe buttons. The sender line
 * shows the formatted recipients instead.
 */
package com.email.mailonline.gmomail.userinterface.main.adapter;

import android.view.View;

import app.util.EmailHelper;

public class CompactMailAdapter extends MailAdapter {

    @Override
    public MailViewHolder createViewHolder(View view) {
        return new CompactMailViewHolder(view);
    }

    public class CompactMailViewHolder extends MailAdapter.MailViewHolder {

        public CompactMailViewHolder(View itemView) {
            super(itemView);
            llBtnMore.setVisibility(View.GONE);
            llBtnRead.setVisibility(View.GONE);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);
            // Runs after super.bindData so the recipients overwrite the sender text set there.
            tvMailSender.setText(EmailHelper.formatRecipients(email));
        }
    }
}
