/*
 * Settings row view that reads a title, a switch flag, a text color and a centering flag from its
 * XML attributes. updateView applies them to a title and a Switch, which ItemSetting_ViewBinding
 * fills in from the item_setting layout. The check state and the change listener pass straight
 * through to that switch.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import app.Styleable;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.customview.BaseCustomView;

public class ItemSetting extends BaseCustomView {

    /**
     * ItemSetting_ViewBinding fills both fields, so every method below that touches them needs
     * that binding done first.
     */
    public TextView tvTitle;
    public Switch switcher;

    private String title = "";
    private boolean showSwitch;
    private int textColor;
    private boolean centered;

    public ItemSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void loadAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, Styleable.MainItemSetting, 0, 0);
        // The reads stay inside the try so the finally block recycles the array even when one of
        // them throws.
        try {
            title = typedArray.getString(3);
            showSwitch = typedArray.getBoolean(1, false);
            // When the color attribute is absent, the left-menu text color resource is used.
            textColor = typedArray.getColor(0, getResources().getColor(R.color.color_text_left_menu));
            centered = typedArray.getBoolean(2, false);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_setting;
    }

    public boolean isChecked() {
        return switcher.isChecked();
    }

    public void setChecked(boolean isChecked) {
        switcher.setChecked(isChecked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switcher.setOnCheckedChangeListener(listener);
    }

    @Override
    protected void updateView() {
        tvTitle.setText(title);
        // GONE rather than INVISIBLE, so a hidden switch frees its space in the row.
        switcher.setVisibility(showSwitch ? VISIBLE : GONE);
        tvTitle.setTextColor(textColor);
        // Otherwise the title is vertically centered and aligned to the start edge.
        tvTitle.setGravity(centered ? Gravity.CENTER : (Gravity.CENTER_VERTICAL | Gravity.START));
    }
}
