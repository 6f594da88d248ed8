/*
 * Supplies a mail list adapter whose rows keep the base holder's binding but hide the more and
 * read buttons, giving a compact row.
 */
package com.email.mailonline.gmomail.userinterface.main.adapter;

import android.view.View;

public class CompactMailAdapter2 extends MailAdapter {
    @Override
    public MailViewHolder createViewHolder(View view) {
        return new CompactMailViewHolder(view);
    }

    public class CompactMailViewHolder extends MailViewHolder {
        public CompactMailViewHolder(View itemView) {
            super(itemView);
            // Hidden once at construction rather than on each bind.
            llBtnMore.setVisibility(View.GONE);
            llBtnRead.setVisibility(View.GONE);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);

        }
    }
}
