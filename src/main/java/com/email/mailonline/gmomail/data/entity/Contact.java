package com.email.mailonline.gmomail.data.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A mail address with an optional name, one row of the Contact table. Serializable, as it travels
 * in Intents and inside the Email's address lists.
 */
public class Contact implements Serializable {
    public String email;
    public String name;

    public Contact(String email) {
        this.email = email;
    }

    public Contact(String email, String name) {
        this.email = email;
        this.name = name;
    }

    /**
     * The name when there is one, otherwise the address.
     */
    public String getDisplayInfo() {
        return TextUtils.isEmpty(name) ? email : name;
    }
}
