/*
 * A single-row view holding one label. getTextFolder and setTextFolder read and write that label's
 * text through tvSearch, which the view binding must fill in before either method is called.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.search;

import android.content.Context;
import android.widget.TextView;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.customview.BaseCustomView;

public class ItemSearchType extends BaseCustomView{
    TextView tvSearch;
    @Override
    protected void onInit() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_type_search;
    }
    public ItemSearchType(Context context) {
        super(context);
    }

    public String getTextFolder() {
        // TextView.getText returns an empty text rather than null, so this gives "" when no text
        // has been set.
        return tvSearch.getText().toString();
    }

    public void setTextFolder(String textFolder) {
        this.tvSearch.setText(textFolder);
    }
}
