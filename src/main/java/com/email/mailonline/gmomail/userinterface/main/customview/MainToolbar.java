/*
 * Wraps the main screen's toolbar layout. It shows a title, colors the inner Toolbar, shows the
 * current filter, and passes search, filter and remove-ads clicks to a ToolbarListener. Views are
 * assigned by MainToolbar_ViewBinding, and setToolBarListener must be called before those buttons
 * can be clicked.
 */
package com.email.mailonline.gmomail.userinterface.main.customview;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.FilterType;
import com.email.mailonline.gmomail.userinterface.customview.BaseCustomView;

public class MainToolbar extends BaseCustomView {
    /**
     * Single receiver of the toolbar's clicks; each call to setToolBarListener replaces it.
     */
    private ToolbarListener listener;

    ImageView btnBack;
    TextView tvTitle;
    ImageView btnSearch;
    Toolbar toolBar;

    ItemFilter itemFilter;
    ImageView removeAds;

    @Override
    protected int getLayoutResource() {
        return R.layout.tool_bar_main;
    }

    @Override
    protected void initViews() {
        // Requires toolBar to be bound already when initViews runs.
        toolBar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
    }


    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public MainToolbar(Context context) {
        super(context);
    }

    public void hideRemoveAds() {
        // INVISIBLE keeps the button's space in the layout, so the other toolbar items do not
        // shift.
        removeAds.setVisibility(View.INVISIBLE);
    }

    public MainToolbar(Context context, AttributeSet set) {
        super(context, set);
    }

    public void setLastSync(String s) {
    }

    public Toolbar getToolBar() {
        return toolBar;
    }

    /**
     * Colors the inner Toolbar rather than this view itself.
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        toolBar.setBackgroundColor(color);
    }

    public void setFilterType(FilterType filterType) {
        itemFilter.setFilter(filterType);
    }

    /**
     * Each handled id calls the listener without a null check, so a click before
     * setToolBarListener throws NullPointerException. btn_back has no case here, so it does
     * nothing in this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                listener.onSearchClicked();
                break;
            case R.id.ll_filter:
                listener.onFilterClicked();
                break;
            case R.id.btn_remove_ads:
                listener.onRemoveAdsClicked();
                break;
        }
    }

    public void setToolBarListener(ToolbarListener toolBarListener) {
        listener = toolBarListener;
    }

    public interface ToolbarListener {
        void onSearchClicked();

        void onFilterClicked();

        void onRemoveAdsClicked();
    }
}
