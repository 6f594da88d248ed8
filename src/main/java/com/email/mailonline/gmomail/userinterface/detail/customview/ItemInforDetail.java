/*
 * A labelled detail row: readAttributes pulls a title, content text colour and underline flag from
 * the ItemInforDetail styleable, setupViews applies them to the bound title and content views, and
 * the setContent overloads either put plain text in tvContent or fill llRoot with one clickable
 * label per Account.
 */
package com.email.mailonline.gmomail.userinterface.detail.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.Styleable;
import app.util.UiUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.userinterface.customview.BaseCustomView;

import java.util.List;

public class ItemInforDetail extends BaseCustomView {
    TextView tvTitle;
    TextView tvContent;
    LinearLayout llRoot;
    /**
     * Stays empty, and textColor stays 0, unless readAttributes runs before setupViews.
     */
    private String title = "";
    private int textColor;
    private boolean underlined = false;
    OnClickAccountListener onAccountClickListener;

    public ItemInforDetail(Context context) {
        super(context);
    }

    public ItemInforDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_infor_detail;
    }

    @Override
    protected void setupViews() {
        tvTitle.setText(title);
        tvContent.setTextColor(textColor);
        // OR-ing the flag keeps whatever paint flags the content view already had.
        if (underlined)
            tvContent.setPaintFlags(tvContent.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void readAttributes(AttributeSet attrs) {
        super.readAttributes(attrs);
        final TypedArray array = getContext().obtainStyledAttributes(attrs, Styleable.ItemInforDetail, 0, 0);
        // Indexes follow the styleable's order: 1 is the title, 0 the text colour with
        // color_text_left_menu as default, 2 the underline flag defaulting to false; recycle
        // returns the TypedArray once all three are read.
        title = array.getString(1);
        textColor = array.getColor(0, getResources().getColor(R.color.color_text_left_menu));
        underlined = array.getBoolean(2, false);
        array.recycle();
    }

    public void setOnClickAccount(OnClickAccountListener clickAccount) {
        this.onAccountClickListener = clickAccount;
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    public void setContent(String text) {
        tvContent.setText(text);
    }

    public void setContent(List<Account> accounts) {
        // Earlier labels are removed first, so repeated calls replace the list instead of
        // appending to it.
        llRoot.removeAllViews();
        for (Account account : accounts) {
            TextView item = new TextView(getContext());
            int padding = UiUtils.dpToPixels(getContext(), 5);
            item.setPadding(padding, 0, padding, 0);
            // Falls back to the account email when no display info is set.
            item.setText(account.getDisplayInfo() != null ? account.getDisplayInfo() : account.getAccountEmail());
            item.setBackgroundResource(R.drawable.bg_highlight_radius);
            item.setTextColor(getResources().getColor(R.color.color_text_left_menu));
            // The Account is kept as the label's tag, and each label gets its own
            // ItemInforClickListener built from this view.
            item.setTag(account);
            item.setOnClickListener(new ItemInforClickListener(this));
            llRoot.addView(item);
        }
    }

    public interface OnClickAccountListener {
        void onAccountClick(Account account);
    }
}
