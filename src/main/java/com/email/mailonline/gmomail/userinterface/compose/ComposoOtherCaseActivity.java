/*
 * Compose screen that fills the To field on creation. It uses the Contact from the
 * EXTRA_CONTACT_TO_COMPOSE_MAIL extra when one is present, and otherwise the current account's own
 * email and display info.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.os.Bundle;

import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Contact;
import com.email.mailonline.gmomail.data.local.AccountManager2;

public class ComposoOtherCaseActivity extends ComposeMailActivity {
    private Contact composeContact;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().hasExtra("EXTRA_CONTACT_TO_COMPOSE_MAIL")){
            composeContact = (Contact) getIntent().getSerializableExtra("EXTRA_CONTACT_TO_COMPOSE_MAIL");
            itemTo.addContactIfNew(composeContact);
        }else{
                // With no contact extra, the message is addressed to the current account's own
                // address.
                Account account = AccountManager2.getCurrentAccount();
                Contact contact = new Contact(account.getAccountEmail(), account.getDisplayInfo());
                itemTo.addContactIfNew(contact);
            }

    }
}
