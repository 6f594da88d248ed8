/*
 * Builds a settings row with an icon, a title and an optional on/off switch, all set from XML
 * attributes. The base view supplies the layout from getLayoutResource. readAttributes copies the
 * attributes into three private fields, and updateViews pushes them into the views that
 * ItemSetting_ViewBinding assigns, so those views must be bound before updateViews runs.
 */
package com.email.mailonline.gmomail.userinterface.setting.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import app.Styleable;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.customview.BaseCustomView;

public class ItemSetting extends BaseCustomView {
    ImageView imgIcon;

    TextView tvTitle;

    Switch switcher;

    /**
     * Attribute values held between readAttributes and updateViews; this class does not change
     * them afterwards.
     */
    private String title;
    private int iconResId;
    private boolean switchVisible;

    public ItemSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_setting;
    }

    @Override
    protected void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.ItemSetting, 0, 0);
        try {
            // Indices 3, 0 and 1 must match the attribute order in Styleable.ItemSetting. A
            // missing icon gives -1, and a missing flag gives false, which hides the switch.
            title = typedArray.getString(3);
            iconResId = typedArray.getResourceId(0, -1);
            switchVisible = typedArray.getBoolean(1, false);
        } finally {
            // Recycling in finally returns the TypedArray to the framework even when a read
            // throws.
            typedArray.recycle();
        }
    }

    @Override
    protected void updateViews() {
        tvTitle.setText(title);
        imgIcon.setImageResource(iconResId);
        // GONE also frees the space the switch would take in the row.
        switcher.setVisibility(switchVisible ? VISIBLE : GONE);
    }

    /**
     * Works whether or not the switch is shown, because a hidden switch still keeps its checked
     * state and still calls its listener.
     */
    public void setChecked(boolean checked) {
        switcher.setChecked(checked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switcher.setOnCheckedChangeListener(listener);
    }
}
