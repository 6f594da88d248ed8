/*
 * Holds the language list for the change-language dialog, shows it as single-choice radio rows and
 * tracks which language the user picked. setLanguages fills both the full list and the displayed
 * list, and LanguageFilter replaces only the displayed list, so filtering never loses the full
 * set. The selection is kept as the language string rather than a position, and each row works out
 * its checked state again on every bind by comparing its text with that string.
 */
package com.email.mailonline.gmomail.userinterface.dialog.changelanguage;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.CollectionUtils;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;

import java.util.ArrayList;
import java.util.List;

public class ChangeLanguageAdapter extends RecyclerView.Adapter<ChangeLanguageAdapter.ViewHolder> implements Filterable{

    /**
     * Index of the checked row within displayedLanguages, and bind updates it whenever a bound row
     * matches selectedLanguage.
     */
    public int selectedPosition = 0;
    private int previousPosition;

    ArrayList<String> displayedLanguages = new ArrayList<>();
    ArrayList<String> allLanguages = new ArrayList<>();

    public String selectedLanguage = AppUtils.getStringById(R.string.auto);

    /**
     * Returns the auto label when CollectionUtils reports allLanguages empty, even if
     * selectedLanguage was set from outside.
     */
    public String getSelectedLanguage() {
        if (CollectionUtils.isEmpty(allLanguages)) {
            return AppUtils.getStringById(R.string.auto);
        }
        return selectedLanguage;
    }

    @Override
    public Filter getFilter() {
        return new LanguageFilter(this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_language, parent,
                                                                           false);
        return new ViewHolder(viewHolder);
    }

    @Override
    public int getItemCount() {
        return displayedLanguages.size();
    }

    /**
     * keyWord must already be lower case, because only each language is lowercased here. For
     * example, " en" trims to "en" and matches "English", and a keyword that is only spaces keeps
     * every language.
     */
    public List<String> filterLanguages(String keyWord) {
        keyWord = keyWord.trim();
        List<String> result = new ArrayList<>();
        for (String language : allLanguages) {
            if (language.toLowerCase().contains(keyWord)) {
                result.add(language);
            }
        }
        return result;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private int position;

        RadioButton cbCountry;
        TextView tvCountry;
        LinearLayout llItemChangeLanguage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public void bind(int position) {
            this.position = position;
            final String country = displayedLanguages.get(this.position);
            tvCountry.setText(country);
            // The checked state comes from the text, so after filtering the chosen language stays
            // checked at its new position.
            boolean isChecked = TextUtils.equals(country, selectedLanguage);
            if (isChecked) {
                selectedPosition = this.position;
            }
            cbCountry.setEnabled(isChecked);
            cbCountry.setChecked(isChecked);
            llItemChangeLanguage.setOnClickListener(v -> {
                // Tapping row 5 while row 2 is checked sets previousPosition to 2 and
                // selectedPosition to 5. Row 2 then rebinds unchecked because its text no longer
                // equals selectedLanguage, while this row is checked directly without a rebind.
                selectedLanguage = country;
                previousPosition = selectedPosition;
                selectedPosition = this.position;
                // Rebind the previously selected row so its radio button is cleared
                notifyItemChanged(previousPosition);
                cbCountry.setEnabled(true);
                cbCountry.setChecked(true);
            });
        }
    }

    public void setLanguages(ArrayList<String> allLanguages) {
        // Both fields now reference the same list, so an empty query in LanguageFilter shows this
        // exact list again.
        this.allLanguages = allLanguages;
        this.displayedLanguages = allLanguages;
        notifyDataSetChanged();
    }
}
