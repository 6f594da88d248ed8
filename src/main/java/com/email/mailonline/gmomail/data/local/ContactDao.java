/*
 * Declares the contact storage operations: bulk insert returning row ids, and reading every stored
 * contact.
 */
package com.email.mailonline.gmomail.data.local;

import com.email.mailonline.gmomail.data.entity.Contact;

import java.util.List;

public interface ContactDao {

    List<Long> insertContacts(List<Contact> contacts);

    List<Contact> getContacts();

}
