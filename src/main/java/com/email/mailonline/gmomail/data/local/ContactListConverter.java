/*
 * Converts a list of Contact objects to and from JSON with a default Gson, using ContactListType
 * to keep the element type when reading.
 */
package com.email.mailonline.gmomail.data.local;

import com.email.mailonline.gmomail.data.entity.Contact;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ContactListConverter {

    public static ArrayList<Contact> fromJson(String json) {
        return new Gson().fromJson(json, new ContactListType().getType());
    }

    public static String toJson(ArrayList<Contact> contacts) {
        return new Gson().toJson(contacts);
    }
}
