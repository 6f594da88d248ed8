/*
 * Contact mail search built on SearchFragment: it uses the contact search adapter, fixes the
 * search to the From field prefilled with the activity's address, hides the search box container,
 * and shows the text cursor only after a tap.
 */
package com.email.mailonline.gmomail.userinterface.detail.search;

import android.view.View;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.SearchBy;
import com.email.mailonline.gmomail.userinterface.customview.CustomRecyclerView;
import com.email.mailonline.gmomail.userinterface.main.SearchFragment;
import com.email.mailonline.gmomail.userinterface.main.adapter.MailAdapter;

public class SearchMailOfContactFragment extends SearchFragment {
    @Override
    protected MailAdapter createAdapter() {
        return new SearchMailAdapter();
    }

    @Override
    public void onSearchClick() {
        // Brings back the cursor that initData hides, once the user taps the search field.
        super.onSearchClick();
        searchView.setCursorVisible(true);
    }

    @Override
    public void initData() {
        super.initData();
        cvSearchContainer.setVisibility(View.GONE);
        // The cast assumes this fragment is hosted by SearchMailOfContactActivity, which sets
        // emailToSearch before adding it.
        String emailToSearch = ((SearchMailOfContactActivity) getActivity()).emailToSearch;
        // The view model and the search view both get FROM so the query and its display agree.
        searchViewModel.searchBy.setValue(SearchBy.FROM);
        searchView.setSearchBy(SearchBy.FROM);
        searchView.setText(emailToSearch);
        searchView.setCursorVisible(false);
    }

    @Override
    public void hideKeyboard() {
    }

    @Override
    public void showLoadingState() {
        // The no-match text is set before switching to loading, so the list already holds it if
        // the search finds nothing.
        recyclerView.setEmptyText(getResources().getString(R.string.no_message_match_your_search));
        recyclerView.setState(CustomRecyclerView.State.LOADING);
    }
}
