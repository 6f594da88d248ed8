/*
 * A drawer row with an icon and a label. XML attributes supply an initial icon, title and tint,
 * which initViews applies once. setNavIcon, setTint and setTitle change the row later, and the
 * resource setters treat -1 as "leave unchanged".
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

public class NavigationItem extends BaseCustomView {

    ImageView navIcon;
    TextView navText;

    /**
     * Title from XML. setTitle changes only the displayed text, so getTitle keeps returning this
     * value.
     */
    private String title           = "";
    /**
     * -1 marks an attribute that was not given.
     */
    private int    iconResId   = -1;
    private int    tintResId   = -1;

    public NavigationItem(Context context) {
        super(context);
    }

    public NavigationItem(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    protected void readAttributes(AttributeSet set) {
        // The TypedArray is recycled in the finally block, so it is released even if a read
        // throws.
        TypedArray ta =
                getContext().obtainStyledAttributes(set, Styleable.NavigationItem, 0, 0);
        try {
            // Styleable indices: 0 icon, 1 title, 2 tint
            iconResId = ta.getResourceId(0, -1);
            // getString returns null when the title attribute is absent, which replaces the empty
            // default.
            title = ta.getString(1);
            tintResId = ta.getResourceId(2, -1);
        } finally {
            ta.recycle();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_navigation;
    }

    @Override
    protected void initViews() {
        // Any exception while applying the icon, tint or title is caught and ignored, leaving the
        // row as it was inflated.
        try {
            if (iconResId != -1) {
                navIcon.setImageDrawable(getResources().getDrawable(iconResId));
            }
            if (tintResId != -1) {
                navIcon.setColorFilter(getResources().getColor(tintResId));
            }
            navText.setText(title);
        } catch (Exception e) {
        }
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    /**
     * -1 is ignored, so callers can pass the "no icon" marker unchanged.
     */
    public void setNavIcon(int resId) {
        if (resId != -1) {
            navIcon.setImageResource(resId);
        }
    }

    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
        // Redraws the row after its selected state changes.
        invalidate();
    }

    public void setTint(int resColor) {
        if (resColor != -1) {
            navIcon.setColorFilter(getResources().getColor(resColor));
        }
    }

    public void setTitle(String title) {
        navText.setText(title);
    }
}
