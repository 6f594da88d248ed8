/*
 * Mail list adapter for the contact search screen whose rows ignore long presses and whose avatar
 * taps do nothing.
 */
package com.email.mailonline.gmomail.userinterface.detail.search;

import android.view.View;

import com.email.mailonline.gmomail.userinterface.main.adapter.MailAdapter;

public class SearchMailAdapter extends MailAdapter {
    @Override
    public MailViewHolder createViewHolder(View itemView) {
        return new SearchMailViewHolder(itemView);
    }

    @Override
    public void onAvatarClick(int position) {

    }

    public class SearchMailViewHolder extends MailViewHolder {
        public SearchMailViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected boolean onItemLongClick(View view) {
            // Returning false reports the long press as unhandled, so no selection mode starts
            // from the list.
            return false;
        }
    }
}
