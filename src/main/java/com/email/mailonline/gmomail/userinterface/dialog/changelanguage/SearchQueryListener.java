/*
 * Filters the language list again on every change to the search text, while submitting the query
 * does nothing more. It reads the fragment's adapter on each change, so setupViews creates the
 * adapter before attaching this listener.
 */
package com.email.mailonline.gmomail.userinterface.dialog.changelanguage;

import com.email.mailonline.gmomail.userinterface.customview.MaterialSearchView;

class SearchQueryListener implements MaterialSearchView.OnQueryTextListener {
    final ChangeLanguageDialogFragment fragment;

    SearchQueryListener(ChangeLanguageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.languageAdapter.getFilter().filter(newText);
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
