/*
 * Mail list fragment that differs from MailFragment only in its adapter, a SenderMailAdapter
 * supplied through the createAdapter factory.
 */
package com.email.mailonline.gmomail.userinterface.main.fragments;

import com.email.mailonline.gmomail.userinterface.main.MailFragment;
import com.email.mailonline.gmomail.userinterface.main.adapter.MailAdapter;
import com.email.mailonline.gmomail.userinterface.main.adapter.SenderMailAdapter;

public class GroupedMailFragment extends MailFragment {

    @Override
    protected MailAdapter createAdapter() {
        return new SenderMailAdapter();
    }
}
