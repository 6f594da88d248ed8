/*
 * Compose screen pre-addressed to one contact: after the usual From setup, the intent's Contact
 * goes into To and focus moves to the body.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import com.email.mailonline.gmomail.data.entity.Contact;

public class ComposeToSpecificContactActivity extends ComposeMailActivity {
    @Override
    public void initFromAddress() {
        super.initFromAddress();
        Contact toContact = (Contact) getIntent().getSerializableExtra("EXTRA_CONTACT_TO_COMPOSE_MAIL");
        itemTo.addContactIfNew(toContact);

        edtComposeMail.requestFocus();
    }
}
