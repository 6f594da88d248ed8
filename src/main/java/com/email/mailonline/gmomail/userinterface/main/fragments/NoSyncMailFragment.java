/*
 * Mail list fragment that never syncs, because checkAndSyncEmails is left empty. Its rows use
 * CompactMailAdapter2, and it reports folder type 6 to MailFragment.
 */
package com.email.mailonline.gmomail.userinterface.main.fragments;

import com.email.mailonline.gmomail.userinterface.main.MailFragment;
import com.email.mailonline.gmomail.userinterface.main.adapter.CompactMailAdapter2;
import com.email.mailonline.gmomail.userinterface.main.adapter.MailAdapter;

public class NoSyncMailFragment extends MailFragment {

    @Override
    protected MailAdapter createAdapter() {
        return new CompactMailAdapter2();
    }

    @Override
    public void initData() {
        // Only defers to MailFragment's setup.
        super.initData();
    }

    @Override
    public void checkAndSyncEmails() {

    }

    @Override
    public int getFolderType() {
        return 6;
    }
}
