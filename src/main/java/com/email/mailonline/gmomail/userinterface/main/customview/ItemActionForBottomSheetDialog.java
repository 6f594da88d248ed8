/*
 * Shows an icon and a label for an action row. Both are read from XML attributes in readAttributes
 * and applied in initViews; setTextResource later replaces the label.
 */
package com.email.mailonline.gmomail.userinterface.main.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import app.Styleable;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.customview.BaseCustomView;

public class ItemActionForBottomSheetDialog extends BaseCustomView{
    public ItemActionForBottomSheetDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private String text;
    private int iconResId;

    @Override
    protected void readAttributes(AttributeSet attrs) {
        TypedArray t = getContext().obtainStyledAttributes(attrs, Styleable.ItemActionForBottomSheetDialog, 0, 0);
        try {
            /**
             * Styleable:
             * 1. resource
             * 2. text
             */
            text = t.getString(1);
            // Index 0 is the icon resource and index 1 the text; -1 marks a missing icon, so
            // initViews then leaves the image as the layout set it.
            iconResId = t.getResourceId(0, -1);
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading throws.
            t.recycle();
        }
    }

    ImageView imgActionIcon;
    TextView tvActionText;
    @Override
    protected void initViews() {
        if (iconResId != -1) {
            imgActionIcon.setImageDrawable(getResources().getDrawable(iconResId));
        }
        tvActionText.setText(text);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_action_for_bottom_sheet_dialog;
    }
    public void setTextResource(int resourceId) {
        tvActionText.setText(getResources().getText(resourceId));
    }
}
