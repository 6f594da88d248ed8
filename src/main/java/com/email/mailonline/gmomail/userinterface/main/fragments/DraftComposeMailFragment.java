/*
 * Mail list for drafts whose rows use CompactMailAdapter. Tapping a row opens ComposeDraftActivity
 * with the draft's email id and the current folder name as intent extras.
 */
package com.email.mailonline.gmomail.userinterface.main.fragments;

import android.content.Intent;

import com.email.mailonline.gmomail.userinterface.compose.ComposeDraftActivity;
import com.email.mailonline.gmomail.userinterface.main.MailFragment;
import com.email.mailonline.gmomail.userinterface.main.adapter.CompactMailAdapter;
import com.email.mailonline.gmomail.userinterface.main.adapter.MailAdapter;

public class DraftComposeMailFragment extends MailFragment {

    @Override
    public void onItemClick(int position) {
        // Open Compose Activity
        if (position >= adapter.getEmails().size()) {
            adapter.notifyDataSetChanged();
            return;
        }
        Intent composeIntent = new Intent(getActivity(), ComposeDraftActivity.class);
        composeIntent.putExtra("BUNDLE_KEY_EMAIL_ID", adapter.getEmails().get(position).emailId);
        composeIntent.putExtra("BUNDLE_KEY_FOLDER_NAME", mainViewModel.folderName.getValue());
        getActivity().startActivity(composeIntent);
    }

    @Override
    protected MailAdapter createAdapter() {
        return new CompactMailAdapter();
    }
}
