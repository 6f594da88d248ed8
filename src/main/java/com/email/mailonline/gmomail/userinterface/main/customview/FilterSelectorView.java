/*
 * Shows four filter buttons (all, unread, flagged, with attachments) and styles the chosen one as
 * selected. Views and filter types are paired by array index, and both arrays are built in
 * initViews. A tap restyles every button and then reports the matching FilterType to the listener.
 * setCurrentFilterType restyles the buttons in the same way but does not notify the listener.
 */
package com.email.mailonline.gmomail.userinterface.main.customview;

import android.widget.TextView;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.FilterType;
import com.email.mailonline.gmomail.userinterface.customview.BaseCustomView;

public class FilterSelectorView extends BaseCustomView{
    TextView itemAll;

    @Override
    protected void initViews() {
        // Both arrays must stay in the same order, because selectFilter and setCurrentFilterType
        // find a type by its view's index.
        filterViews = new TextView[]{itemAll, unread, flagged, attached};
        filterTypes = new FilterType[]{FilterType.ALL, FilterType.UN_READ, FilterType.FLAGGED, FilterType.WITH_ATTACHMENTS};
        for (int i = 0; i < filterViews.length; i++) {
            // Copied into a final local so each lambda captures its own iteration's index.
            final int index = i;
            filterViews[i].setOnClickListener(v -> selectFilter(index));
        }
        // Only the all button is styled here; the others are not restyled until a tap or
        // setCurrentFilterType.
        updateFilterView(itemAll, true);
    }

    TextView unread;
    TextView flagged;
    TextView attached;
    TextView[] filterViews;
    private FilterType[] filterTypes;

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_filter_selector;
    }

    public void setCurrentFilterType(FilterType filterType) {
        for (int i = 0; i < filterTypes.length; i++) {
            updateFilterView(filterViews[i], filterType == filterTypes[i] ? true : false);
        }
    }

    public OnFilterItemClickListener listener;

    public void setOnFilterItemClickListener(OnFilterItemClickListener listener) {
        this.listener = listener;
    }

    private void selectFilter(int index) {
        for (int i = 0; i < filterViews.length; i++) {
            updateFilterView(filterViews[i], i == index ? true : false);
        }
        // There is no null check, so a tap throws unless setOnFilterItemClickListener was called
        // first.
        listener.onFilterTypeSelected(filterTypes[index]);
    }

    private void updateFilterView(TextView view, boolean selected) {
        view.setSelected(selected);
        if (selected) {
            view.setTextColor(getResources().getColor(R.color.white));
        } else {
            view.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    protected FilterSelectorView() {
        super(null);
    }

    public interface OnFilterItemClickListener {
        void onFilterTypeSelected(FilterType filterType);
    }
}
