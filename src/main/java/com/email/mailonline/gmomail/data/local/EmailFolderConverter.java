/*
 * Converts an account's extra folder list to and from JSON text with Gson. EmailFolderListType
 * carries the full generic type, so elements come back as EmailFolder objects rather than generic
 * maps.
 */
package com.email.mailonline.gmomail.data.local;

import com.email.mailonline.gmomail.data.entity.EmailFolder;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class EmailFolderConverter {
    /**
     * A null value gives null.
     */
    public static ArrayList<EmailFolder> fromJson(String value) {
        Type listType = new EmailFolderListType().getType();
        return new Gson().fromJson(value, listType);
    }

    public static String toJson(ArrayList<EmailFolder> list) {
        return new Gson().toJson(list);
    }
}
