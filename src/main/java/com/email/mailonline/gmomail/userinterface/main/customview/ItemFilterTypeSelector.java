/*
 * Shows a filter choice as an icon and a title whose icon, text colour and background switch
 * between a selected look and a normal look. Title, both icons and the starting selected state
 * come from XML attributes in readAttributes. initViews applies them and ends by calling
 * setSelected, which swaps in the selected icon or restores the normal one. setIconAndText
 * replaces icon and title with the normal text colour but leaves the stored icons untouched.
 */
package com.email.mailonline.gmomail.userinterface.main.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import app.Styleable;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.customview.BaseCustomView;

public class ItemFilterTypeSelector extends BaseCustomView{
    public ItemFilterTypeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private String title = "";
    private int iconResource;
    private int selectedIconResource;
    private boolean selected;
    @Override
    protected void readAttributes(AttributeSet attrs) {
        TypedArray t = getContext().obtainStyledAttributes(attrs, Styleable.ItemFilterTypeSelector, 0, 0);
        try {
            // Attribute indices: 0 normal icon, 1 selected icon, 2 selected flag, 3 title; a
            // missing icon gives -1 and a missing flag gives false.
            title = t.getString(3);
            iconResource = t.getResourceId(0, -1);
            selectedIconResource = t.getResourceId(1, -1);
            selected = t.getBoolean(2, false);
        } finally {
            t.recycle();
        }
    }

    @Override
    protected void initViews() {
        tvTitle.setText(title);
        imgIcon.setImageResource(iconResource);
        // Goes through setSelected so that an item starting selected gets the selected icon,
        // colour and background in place of the normal icon set just above.
        setSelected(selected);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_filter_type_selector;
    }
    ImageView imgIcon;
    TextView tvTitle;
    ConstraintLayout itemContainer;

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            imgIcon.setImageResource(selectedIconResource);
            tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
            itemContainer.setBackgroundResource(R.drawable.bg_item_filter_selector_selected);
        } else {
            imgIcon.setImageResource(iconResource);
            tvTitle.setTextColor(getResources().getColor(R.color.filter_selector_default_text_color));
            itemContainer.setBackgroundColor(getResources().getColor(R.color.white));
            // This background resource replaces the white colour set on the line above.
            itemContainer.setBackgroundResource(R.drawable.bg_item_filter_selector_normal);
        }
    }
    /**
     * iconResource is not changed here, so a later setSelected(false) brings back the icon from
     * XML rather than iconRes.
     */
    public void setIconAndText(int iconRes, int titleRes) {
        imgIcon.setImageResource(iconRes);
        tvTitle.setText(getResources().getString(titleRes));
        tvTitle.setTextColor(getResources().getColor(R.color.filter_selector_default_text_color));
        itemContainer.setBackgroundColor(getResources().getColor(R.color.white));
        itemContainer.setBackgroundColor(getResources().getColor(R.color.white));
    }


}
