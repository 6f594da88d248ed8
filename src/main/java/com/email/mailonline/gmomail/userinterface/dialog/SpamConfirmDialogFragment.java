/*
 * Builds the spam confirmation dialog on the shared confirm dialog base: newInstance picks the
 * prompt from the action value, and confirming with the checkbox ticked saves a flag in Paper's
 * default book.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.os.Bundle;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.userinterface.base.ConfirmDialogFragment;

import io.paperdb.Paper;

public class SpamConfirmDialogFragment extends ConfirmDialogFragment {
    public static SpamConfirmDialogFragment newInstance(int actionSpam) {
        SpamConfirmDialogFragment fragment = new SpamConfirmDialogFragment();
        // action 4 asks to un-mark the mail as spam
        int content = actionSpam == 4 ? R.string.confirm_un_spam : R.string.confirm_marking_spam;
        // Any other value, for example 0, gets the marking-spam prompt, and the resolved text
        // rather than the resource id goes into the arguments.
        String title = MyApplication.getInstance().getString(content);
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_TITLE", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTvOkClicked() {
        super.onTvOkClicked();
        // The flag is only ever written as true after the base handler runs, so an unticked
        // confirm keeps any earlier setting.
        if (cbConfirm.isChecked()) {
            Paper.book().write("KEY_DONT_ASK_CONFIRM_SPAM", true);
        }
    }
}
