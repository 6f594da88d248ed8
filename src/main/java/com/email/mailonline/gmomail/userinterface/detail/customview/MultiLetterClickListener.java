/*
 * Click handler tied to one MyLetterTextView; on click it passes that letter view, not the clicked
 * view, to the owning MultiLetterMailsView's item listener if set, read at click time.
 */
package com.email.mailonline.gmomail.userinterface.detail.customview;

import android.view.View;

class MultiLetterClickListener implements View.OnClickListener {

    final MultiLetterMailsView mailsView;
    final MyLetterTextView letterView;

    MultiLetterClickListener(MultiLetterMailsView multiLetterMailsView, MyLetterTextView letterView) {
        mailsView = multiLetterMailsView;
        this.letterView = letterView;
    }

    @Override
    public void onClick(View v) {
        if (mailsView.onHashTagItemClickListener != null) {
            mailsView.onHashTagItemClickListener.onItemClick(letterView);
        }
    }
}
