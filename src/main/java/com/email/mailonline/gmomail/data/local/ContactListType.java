/*
 * Gives Gson the generic type ArrayList of Contact, which a plain class literal cannot express.
 */
package com.email.mailonline.gmomail.data.local;

import com.email.mailonline.gmomail.data.entity.Contact;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ContactListType extends TypeToken<ArrayList<Contact>> {
}
