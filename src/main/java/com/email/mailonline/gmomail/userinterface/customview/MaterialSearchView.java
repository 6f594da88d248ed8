/*
 * Edit text with its keyboard action set to search, which relays edits and the search key to a
 * single OnQueryTextListener. The text watcher forwards the before-change callback unchanged and
 * each on-change as a String. The editor action listener calls onQueryTextSubmit with the whole
 * text. Until a listener is set, every event is ignored.
 */
package com.email.mailonline.gmomail.userinterface.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

/**
 * Search field that reports each text change and the search action to its OnQueryTextListener.
 */
public class MaterialSearchView extends AppCompatEditText {
    private OnQueryTextListener listener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (listener != null) {
                    listener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Returns true only when the action is search, a listener is set and it reports the submit
        // handled. A false result leaves the action to the editor's default handling.
        setOnEditorActionListener((view, actionId, event) -> actionId == EditorInfo.IME_ACTION_SEARCH
                && listener != null && listener.onQueryTextSubmit(getText().toString()));
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);

        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }
}
