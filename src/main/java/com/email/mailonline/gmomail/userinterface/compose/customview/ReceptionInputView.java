/*
 * A titled recipient field for the compose screen that wraps a ReceptionTokenCompleteViews and
 * turns typed addresses and picked suggestions into Contact tokens. readAttributes reads the title
 * and dropdown flag from XML, and initViews applies them and hooks the focus, text and token
 * listeners. Focus changes and dropdown clicks reach the caller through InputListener, and token
 * additions and removals through OnContactChangeListener. The add methods skip contacts whose
 * email already has a token, and commitInput validates leftover typed text before turning it into
 * a token.
 */
package com.email.mailonline.gmomail.userinterface.compose.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import app.Styleable;
import app.util.EmailHelper;
import app.util.ToastUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Contact;
import com.email.mailonline.gmomail.userinterface.customview.BaseCustomView;
import com.tokenautocomplete.TokenCompleteTextView;

import java.util.ArrayList;
import java.util.List;

public class ReceptionInputView extends BaseCustomView {
    TextView tvTitle;
    ImageView imgDropdown;
    ReceptionTokenCompleteViews tokenCompleteView;
    private boolean dropDownOpen;
    private String title = "";
    private boolean showDropdown = false;
    InputListener listener;
    OnContactChangeListener contactChangeListener;

    public ReceptionInputView(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_compose_reception;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(title);
        imgDropdown.setVisibility(showDropdown ? VISIBLE : GONE);
        tokenCompleteView.setOnFocusChangeListener(new InputFocusListener(this));
        tokenCompleteView.addTextChangedListener(new InputTextWatcher(this));
        // Token events are forwarded only while a contact listener is set; removal passes no
        // contact, so the receiver cannot tell which token went.
        tokenCompleteView.setTokenListener(new TokenCompleteTextView.TokenListener<Contact>() {
            @Override
            public void onTokenAdded(Contact contact) {
                if (contactChangeListener != null) contactChangeListener.onChooseContact(contact);
            }

            @Override
            public void onTokenRemoved(Contact contact) {
                if (contactChangeListener != null) contactChangeListener.onRemoveContact();
            }
        });
    }

    @Override
    protected void onReset() {

    }

    public boolean hasNoContacts() {
        return tokenCompleteView.getObjects().isEmpty();
    }

    /**
     * Returns a new list, so callers may change it without touching the field's tokens.
     */
    public ArrayList<Contact> getListContact() {
        return new ArrayList<>(tokenCompleteView.getObjects());
    }

    public String getText() {
        return tokenCompleteView.getText().toString();
    }

    /**
     * Toggles the dropdown flag, reports the new state as a focus change and rotates the icon;
     * setDropDownIconState rewrites the same flag, so the flag and the icon stay in step.
     */
    public void onViewClicked() {
        dropDownOpen = !dropDownOpen;
        listener.onFocusChanged(dropDownOpen);
        setDropDownIconState(dropDownOpen);
    }

    public void setData(final List<Contact> suggestions) {
        tokenCompleteView.setData(suggestions);
    }

    /**
     * Also lets callers set the state directly, and the next click toggles from that state; 180
     * degrees shows open, 0 shows closed.
     */
    public void setDropDownIconState(final boolean isOpen) {
        dropDownOpen = isOpen;
        imgDropdown.setRotation(dropDownOpen ? 180 : 0);
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    public void setListener(OnContactChangeListener listener) {
        this.contactChangeListener = listener;
    }

    public void setTitle(final String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    @Override
    protected void readAttributes(AttributeSet set) {
        // Reads the title from index 1 and the dropdown flag from index 0, which defaults to false
        // when absent; recycle runs in finally so the TypedArray is released even if a read
        // throws.
        TypedArray typedArray = getContext().obtainStyledAttributes(set, Styleable.ReceptionInputView, 0, 0);
        try {
            title = typedArray.getString(1);
            showDropdown = typedArray.getBoolean(0, false);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Returns true when nothing is left to commit, or when the leftover text is a valid address,
     * which then becomes a token. Otherwise it shows the given message and returns false. For
     * example, leftover ",, " trims to ",,", strips to empty and returns true without a toast.
     */
    public boolean commitInput(final String invalidEmailMessage) {
        String input = tokenCompleteView.getInputText();
        if (!input.isEmpty()) {
            if (EmailHelper.isValidEmail(input)) {
                tokenCompleteView.performCompletion();
                return true;
            } else {
                ToastUtils.showToast(invalidEmailMessage);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Told when a recipient token is added or removed.
     */
    public interface OnContactChangeListener {
        void onChooseContact(Contact contact);

        void onRemoveContact();

        void onHideReceptionInputView();
    }

    public interface InputListener {
        void onFocusChanged(final boolean isFocus);

        void onInputCommitted(final String text);
    }

    /**
     * Compares emails with case-sensitive equals, so addresses that differ only in letter case
     * count as different; newObject.email must not be null.
     */
    private boolean containsContact(final Contact newObject) {
        for (Contact object : tokenCompleteView.getObjects()) {
            if (newObject.email.equals(object.email)) {
                return true;
            }
        }
        return false;
    }

    public void addNamedContact(final String email, final String name) {
        Contact contact = new Contact(email);
        contact.name = name;
        addContactIfNew(contact);
    }

    public void addContactIfNew(final Contact contact) {
        if (!containsContact(contact)) {
            tokenCompleteView.addObject(contact);
        }
    }

    /**
     * Adds the contact only when it is not already a token and its email differs from that of
     * excluding, which must be non-null.
     */
    public void addContactExcluding(final Contact contact, final Contact excluding) {
        if (!containsContact(contact)) {
            if (!contact.email.equals(excluding.email)) {
                tokenCompleteView.addObject(contact);
            }
        }
    }

    public void addContacts(final List<Contact> contacts) {
        for (Contact address : contacts)
            addContactIfNew(address);
    }

    public void addContactsExcluding(final List<Contact> contacts, final Contact excluding) {
        for (Contact address : contacts)
            addContactExcluding(address, excluding);
    }
}
