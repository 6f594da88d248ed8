/*
 * A TextWatcher that acts only once an edit is complete; the two earlier callbacks do nothing.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.search;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Pushes every text of the search field into the view's debounced query stream.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchView searchView;

    SearchTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString copies the Editable into an immutable String, so later typing cannot change a
        // value already sent.
        searchView.queryProcessor.onNext(s.toString());
    }
}
