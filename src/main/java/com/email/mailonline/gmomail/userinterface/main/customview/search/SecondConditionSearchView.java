/*
 * Builds its three check boxes in code in a vertical layout and reports user taps through one
 * FilterChangeListener. setListener must be called before the first tap, because the click
 * handlers use the listener without a null check.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.email.mailonline.gmomail.R;

/**
 * The three on/off search conditions: unread, flagged and with attachments. Each change by the
 * user goes to the FilterChangeListener; the setters change only the check marks.
 */
public class SecondConditionSearchView extends LinearLayout {
    private final CheckBox cbUnread;
    private final CheckBox cbFlagged;
    private final CheckBox cbAttachment;
    private FilterChangeListener listener;

    public SecondConditionSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        cbUnread = addCheckBox(R.string.unread_mail);
        cbFlagged = addCheckBox(R.string.important);
        cbAttachment = addCheckBox(R.string.attach_mail);
        // An OnClickListener fires only on a user tap, after CompoundButton has already toggled
        // the box, so isChecked gives the new state. setChecked in the setters never triggers it.
        cbUnread.setOnClickListener(v -> listener.onUnreadChanged(cbUnread.isChecked()));
        cbFlagged.setOnClickListener(v -> listener.onFlaggedChanged(cbFlagged.isChecked()));
        cbAttachment.setOnClickListener(v -> listener.onAttachmentChanged(cbAttachment.isChecked()));
    }

    /**
     * Adding the box to this layout is a side effect, so the call order in the constructor fixes
     * the on-screen order.
     */
    private CheckBox addCheckBox(int textRes) {
        CheckBox checkBox = new CheckBox(getContext());
        checkBox.setText(textRes);
        addView(checkBox);
        return checkBox;
    }

    public void setListener(FilterChangeListener listener) {
        this.listener = listener;
    }

    public void setSelectedUnread(boolean selected) {
        cbUnread.setChecked(selected);
    }

    public void setSelectedFlagged(boolean selected) {
        cbFlagged.setChecked(selected);
    }

    public void setSelectedAttachment(boolean selected) {
        cbAttachment.setChecked(selected);
    }

    public interface FilterChangeListener {
        void onUnreadChanged(boolean unread);

        void onFlaggedChanged(boolean flagged);

        void onAttachmentChanged(boolean attachment);
    }
}
