/*
 * Token text field for Contact recipients: typed text becomes a Contact when it is a valid email,
 * and each token is drawn as an ItemTokenView. setData attaches a filtering SuggestionAdapter over
 * a suggestion list. getInputText exposes the leftover typed text for
 * ReceptionInputView.commitInput to validate.
 */
package com.email.mailonline.gmomail.userinterface.compose.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.util.AppUtils;
import app.util.EmailValidator;
import app.util.StringUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Contact;
import com.tokenautocomplete.TokenCompleteTextView;

import java.util.List;

public class ReceptionTokenCompleteViews extends TokenCompleteTextView<Contact> {
    private ArrayAdapter<Contact> suggestionAdapter;

    public ReceptionTokenCompleteViews(final Context context) {
        super(context);
    }

    public ReceptionTokenCompleteViews(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ReceptionTokenCompleteViews(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Invalid text yields null after a toast that names the rejected text; valid text is trimmed
     * before the Contact is built.
     */
    @Override
    protected Contact defaultObject(final String text) {
        if (EmailValidator.isValidEmail(text)) {
            return new Contact(text.trim());
        }
        AppUtils.showToast(getContext(), buildInvalidMessage(text));
        return null;
    }

    private String buildInvalidMessage(final String email) {
        return StringUtils.joinMessage(
                getContext().getString(R.string.m_address_mail_invalid_1),
                " <" + email + "> " + getContext().getString(R.string.m_address_mail_invalid_2));
    }

    /**
     * Inflates with the parent only for layout parameters, since attachToRoot is false; the
     * layout's root must be an ItemTokenView, or the cast throws ClassCastException.
     */
    @Override
    protected View getViewForObject(final Contact contact) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemTokenView tokenView = (ItemTokenView) layoutInflater.inflate(R.layout.item_token_view_container, (ViewGroup) getParent(), false);
        tokenView.setText(contact);
        return tokenView;
    }

    /* Strips leading ",," separators left behind by completed tokens, so that
        * separators alone never produce an empty token.
        * */
    public String getInputText() {
        String input = getText().toString().trim();

        // Examples: ",, abc" strips to "abc"; ",," is shorter than 3 and becomes empty; anything
        // starting ",, +" is discarded entirely; ",,,,x" loops twice to "x".
        while (input.startsWith(",,")) {
            if (input.startsWith(",, +")) {
                input = "";
                break;
            } else if (input.length() < 3) {
                input = "";
                break;
            } else {
                input = input.substring(2).trim();
            }
        }

        return input;
    }

    /**
     * Each call replaces the adapter with a new one over the given list; threshold 1 shows
     * suggestions from the first typed character.
     */
    public void setData(final List<Contact> suggestions) {
        this.setThreshold(1);
        this.allowDuplicates(false);
        this.performBestGuess(false);
        this.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);

        suggestionAdapter = new SuggestionAdapter(this, getContext(), R.layout.item_suggess_account_small, suggestions);
        this.setAdapter(suggestionAdapter);
    }
}
