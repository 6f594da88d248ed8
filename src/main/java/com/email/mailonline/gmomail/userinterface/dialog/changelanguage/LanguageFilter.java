/*
 * Filters the adapter's languages by the search text and swaps the result into its displayed list.
 * Android's Filter runs performFiltering off the main thread and publishResults on it, so the
 * adapter is only changed and notified on the main thread.
 */
package com.email.mailonline.gmomail.userinterface.dialog.changelanguage;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

class LanguageFilter extends Filter {

    private final ChangeLanguageAdapter changeLanguageAdapter;

    LanguageFilter(ChangeLanguageAdapter changeLanguageAdapter) {

        this.changeLanguageAdapter = changeLanguageAdapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        // An empty query returns allLanguages itself. Otherwise the text is lowercased first,
        // because filterLanguages lowercases only the languages.
        List<String> filterResults =
                constraint.length() == 0 ? changeLanguageAdapter.allLanguages : changeLanguageAdapter.filterLanguages(
                        constraint.toString().toLowerCase());
        FilterResults results = new FilterResults();
        results.values = filterResults;
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        changeLanguageAdapter.displayedLanguages = (ArrayList<String>) results.values;
        changeLanguageAdapter.notifyDataSetChanged();
    }
}
