/*
 * Shows four search-by options (all, from, to and subject) and keeps exactly one of them marked
 * selected. A click reaches onViewClicked through the view binding and goes to setSearchBy, which
 * selects the matching TextView, clears the other three and reports the choice to the registered
 * SearchByListener. Callers can also set the option with selectSearchBy and decide whether the
 * listener hears about it. The tv fields must be bound before onInit runs, because onInit selects
 * ALL without notifying.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.SearchBy;
import com.email.mailonline.gmomail.userinterface.customview.BaseCustomView;

public class FirstConditionSearchView extends BaseCustomView{
    TextView tvSearchAll;
    TextView tvTitleSearchBy;
    TextView tvSearchFrom;
    TextView tvSearchTo;
    TextView tvSearchSubject;
    LinearLayout llSearchByContainer;
    private FirstConditionSearchView.SearchByListener listener;

    public FirstConditionSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private void setSearchBy(SearchBy searchBy){
        selectSearchBy(searchBy,true);
    }
    /**
     * Each selected flag is the result of comparing against searchBy, so repeating a call changes
     * nothing, and passing null clears all four options. The listener is called only when isNotify
     * is true and a listener is set, so a caller restoring state can pass false to avoid having
     * the change echoed back.
     */
    public void selectSearchBy(SearchBy searchBy,boolean isNotify){
        tvSearchAll.setSelected(searchBy==SearchBy.ALL);
        tvSearchFrom.setSelected(searchBy==SearchBy.FROM);
        tvSearchTo.setSelected(searchBy==SearchBy.TO);
        tvSearchSubject.setSelected(searchBy==SearchBy.SUBJECT);
        if (isNotify && listener!=null){
            listener.onSearchByChanged(searchBy);
        }
    }
    @Override
    protected void onInit() {
        selectSearchBy(SearchBy.ALL,false);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.first_condition_search;
    }

    /**
     * A view id other than the four option ids falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_search_all:
                setSearchBy(SearchBy.ALL);
                break;
            case R.id.tv_search_from:
                setSearchBy(SearchBy.FROM);
                break;
            case R.id.tv_search_subject:
                setSearchBy(SearchBy.SUBJECT);
                break;
            case R.id.tv_search_to:
               setSearchBy(SearchBy.TO);
                break;
        }
    }

    public static interface SearchByListener {
        void onSearchByChanged(SearchBy searchBy);
    }

    public void setListener(FirstConditionSearchView.SearchByListener listener) {
        this.listener = listener;
    }

}
