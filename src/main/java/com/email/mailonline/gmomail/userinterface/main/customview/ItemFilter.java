/*
 * Shows one filter as a label and an icon in a toolbar item, and setFilter picks the string and
 * drawable for the given FilterType. initViews does nothing, so the item keeps what the layout
 * defines until setFilter is called.
 */
package com.email.mailonline.gmomail.userinterface.main.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.FilterType;
import com.email.mailonline.gmomail.userinterface.customview.BaseCustomView;

public class ItemFilter extends BaseCustomView {
    TextView tvFilter;
    ImageView ivFilter;
    public ItemFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {

    }
    public void setFilter(FilterType filter){
        // A null filter throws at the switch, and a FilterType without a case reaches default and
        // leaves label and icon unchanged.
        switch (filter){
            case ALL:
                tvFilter.setText(getResources().getString(R.string.all_mail));
                ivFilter.setImageResource(R.drawable.ic_icfilterall_tv);
                break;
            case UN_READ:
                tvFilter.setText(getResources().getString(R.string.unread_mail));
                ivFilter.setImageResource(R.drawable.ic_icfilternotread_tv);
                break;
            case FLAGGED:
                tvFilter.setText(getResources().getString(R.string.important));
                ivFilter.setImageResource(R.drawable.ic_icfilterimportant_tv);
                break;
            case WITH_ATTACHMENTS:
                tvFilter.setText(getResources().getString(R.string.attach_mail));
                ivFilter.setImageResource(R.drawable.ic_icfilterattachment_tv);
                break;
            default:
                break;
        }

    }
    /**
     * Creates the view without attributes, for use from code.
     */
    public ItemFilter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_filter_toolbar;
    }
}
