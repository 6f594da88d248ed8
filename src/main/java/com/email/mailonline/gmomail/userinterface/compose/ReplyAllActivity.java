/*
 * Reply-all variant that overrides only recipient filling. Besides the primary recipient, it adds
 * the original To and CC addresses, leaving out the user's own address, and opens the CC/BCC area
 * when any exist.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.os.Bundle;
import android.view.View;

import app.util.ListUtils;

import com.email.mailonline.gmomail.data.entity.Contact;
import com.email.mailonline.gmomail.data.local.AccountManager2;

import java.util.List;

public class ReplyAllActivity extends ReplyActivity {

    @Override
    public void fillRecipients() {
        List<Contact> toContacts = getToContacts();
        List<Contact> ccContacts = getCcContacts();
        Contact contact;
        if (!ListUtils.isEmpty(toContacts) || !ListUtils.isEmpty(ccContacts)) {
            llCcBccContainer.setVisibility(View.VISIBLE);
            itemTo.setDropDownIconState(true);
        }
        if (isSentFolder()) {
            // In the matched folder, the original To list is reused; if it held only the user, the
            // current account itself becomes the recipient. Original CC contacts stay in CC.
            if (!toContacts.isEmpty()) {
                itemTo.addContacts(toContacts);
            } else {
                itemTo.addNamedContact(AccountManager2.getCurrentAccount().getAccountEmail(),
                        AccountManager2.getCurrentAccount().getFullName());
            }
            itemCc.addContacts(ccContacts);
        } else {
            // Otherwise the sender becomes To, and every other To and CC address goes to CC,
            // excluding the sender so the sender is not listed twice.
            itemTo.addNamedContact(email.fromAddress, email.fromName);
            contact = new Contact(email.fromAddress);
            contact.name = email.fromName;
            itemCc.addContactsExcluding(toContacts, contact);
            itemCc.addContactsExcluding(ccContacts, contact);
        }
        itemCc.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }
}
