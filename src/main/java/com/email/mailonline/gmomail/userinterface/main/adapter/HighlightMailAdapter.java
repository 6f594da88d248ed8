/*
 * Supplies a mail list adapter that runs the base binding and then rewrites sender, subject and
 * snippet. The first case-insensitive match of the current search query in each gets a yellow
 * background. setSearchQuery stores the query and rebinds every row, and highlightText reads that
 * shared query on each bind. An empty or null query leaves the text plain.
 */
package com.email.mailonline.gmomail.userinterface.main.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.util.EmailHelper;
import app.util.StringUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.MyApplication;

import java.util.Locale;

public class HighlightMailAdapter extends MailAdapter {
    @Override
    public MailViewHolder createViewHolder(View view) {
        return new HighlightMailViewHolder(view);
    }

    public class HighlightMailViewHolder extends MailViewHolder {
        public HighlightMailViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);
            String senderInfo = EmailHelper.toAccount(email).getDisplayInfo();
            // An empty sender becomes an empty string before highlighting, since highlightText
            // calls length on its text.
            if (StringUtils.isEmpty(senderInfo)) {
                senderInfo = "";
            }
            highlightText(tvMailSender, senderInfo);
            // A subject that counts as empty shows the no-subject string instead, and that string
            // is searched too.
            highlightText(tvSubject, !StringUtils.isEmpty(email.subject) ? email.subject :
                    MyApplication.getInstance().getString(R.string.m_no_subject_mail));
            highlightText(tvShortMailContent, !StringUtils.isEmpty(email.snippet) ? email.snippet : "");

        }

    }

    /**
     * Finds the first start index i whose substring i..j, lowercased, equals the lowercased query,
     * growing j one character at a time. Example: text "Hello World" and query "wor" give i=6 with
     * "w", "wo", "wor", which matches, so characters 6 to 9 are highlighted.
     */
    private void highlightText(TextView textView, String text) {
        if (!TextUtils.isEmpty(searchQuery)) {
            String lowerSearchQuery = searchQuery.toLowerCase(Locale.getDefault());
            int startIndex = -1;
            int endIndex = -1;
            // The outer loop ends as soon as a match sets startIndex, so only the first match is
            // highlighted.
            for (int i = 0; i < text.length() && startIndex == -1; i++) {
                for (int j = i + 1; j <= text.length(); j++) {
                    String lowerCurrentString = text.substring(i, j).toLowerCase(Locale.getDefault());
                    if (lowerCurrentString.equals(lowerSearchQuery)) {
                        startIndex = i;
                        endIndex = j;
                        break;
                    }
                    // Stops growing once the candidate is longer than the query, so each start
                    // index checks at most query length plus one substrings.
                    if (lowerCurrentString.length() > lowerSearchQuery.length()) {
                        break;
                    }
                }
            }
            // Without a match the text is set plain, which also replaces any span left from an
            // earlier bind of a recycled row.
            if (startIndex != -1) {
                Spannable spannable = new SpannableString(text);
                Object span = new BackgroundColorSpan(Color.YELLOW);

                spannable.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannable);
            } else {
                textView.setText(text);
            }
        } else {
            textView.setText(text);
        }
    }

    /**
     * Shared by all holders of this adapter; it starts empty, so nothing is highlighted until
     * setSearchQuery is called.
     */
    private String searchQuery = "";

    /**
     * Rebinds the rows so the new query's highlights appear at once.
     */
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        notifyDataSetChanged();
    }
}
