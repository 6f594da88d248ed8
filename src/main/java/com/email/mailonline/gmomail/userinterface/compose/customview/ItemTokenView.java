/*
 * A single recipient chip: it inflates item_token_view, shows a contact's display text and tints
 * its delete icon red while selected. ItemTokenView_ViewBinding fills in its two child views, and
 * they must be bound before initViews, setText or setSelected run, since each of these
 * dereferences them.
 */
package com.email.mailonline.gmomail.userinterface.compose.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.Logger;
import app.util.NonBreakingTransformation;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Contact;
import com.email.mailonline.gmomail.userinterface.customview.BaseCustomView;

public class ItemTokenView extends BaseCustomView {
    TextView tvEmail;
    ImageView imgDelete;

    public ItemTokenView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_token_view;
    }

    @Override
    protected void initViews() {
        tvEmail.setTransformationMethod(NonBreakingTransformation.getInstance());
    }

    public String getText() {
        return tvEmail.getText().toString();
    }

    /**
     * Selection state drives the delete icon: a red color filter while selected, and passing null
     * removes the filter to restore the icon's own colors.
     */
    @Override
    public void setSelected(final boolean selected) {
        super.setSelected(selected);
        Logger.debugObjects("ItemTokenView", "setSelected: ", selected);
        if (selected) {
            imgDelete.setColorFilter(getResources().getColor(R.color.red));
        } else {
            imgDelete.setColorFilter(null);
        }
    }

    public void setText(final Contact contact) {
        setText(contact.getDisplayInfo());
    }

    private void setText(final String email) {
        tvEmail.setText(email);
    }
}
