/*
 * Builds the delete confirmation dialog on top of the shared confirm dialog: newInstance resolves
 * the prompt text into the arguments, and confirming while the checkbox is ticked saves a flag in
 * Paper's default book.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.os.Bundle;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.userinterface.base.ConfirmDialogFragment;

import io.paperdb.Paper;

public class DeleteConfirmDialogFragment extends ConfirmDialogFragment {
    public static DeleteConfirmDialogFragment newInstance(int count) {
        DeleteConfirmDialogFragment fragment = new DeleteConfirmDialogFragment();
        // Only a count of exactly 1 gets the singular text; 0, negative or larger counts all fall
        // to the plural, e.g. count 3 gives msg_delete_many_emails.
        int content = count == 1 ? R.string.msg_delete_one_email : R.string.msg_delete_many_emails;
        String title = MyApplication.getInstance().getString(content);
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_TITLE", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTvOkClicked() {
        super.onTvOkClicked();
        // The base handler runs first; the flag is written only when ticked, and an unticked
        // confirm leaves any earlier true value in place.
        if (cbConfirm.isChecked()) {
            Paper.book().write("KEY_DONT_ASK_CONFIRM_DELETE", true);
        }
    }
}
