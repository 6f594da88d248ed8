/*
 * Supplies a mail list adapter whose rows replace the sender line with
 * EmailHelper.formatRecipients text after the base binding.
 */
package com.email.mailonline.gmomail.userinterface.main.adapter;

import android.view.View;

import app.util.EmailHelper;

public class SenderMailAdapter extends MailAdapter {
    @Override
    public MailViewHolder createViewHolder(View view) {
        return new SenderMailViewHolder(view);
    }

    public class SenderMailViewHolder extends MailViewHolder {

        public SenderMailViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);
            // Runs after super.bindData, so it overrides whatever the base put in tvMailSender.
            tvMailSender.setText(EmailHelper.formatRecipients(email));
        }
    }
}
