/*
 * Compares an old and a new email list for DiffUtil so a list adapter can update only the rows
 * that changed. Two rows are the same item when their email ids match, ignoring case. Their
 * contents match when id, folder, snippet, flag, unread state, date and subject are all equal. The
 * new list passes through AppUtils.copyEmails before it is stored, while the old list is stored as
 * passed.
 */
package com.email.mailonline.gmomail.userinterface.main.adapter;

import android.text.TextUtils;

import app.util.AppUtils;
import app.util.Logger;

import com.email.mailonline.gmomail.data.entity.Email;

import java.util.List;

public class EmailDiffCallback extends android.support.v7.util.DiffUtil.Callback {
    List<Email> oldEmails;
    List<Email> newEmails;
    public EmailDiffCallback(List<Email> oldEmails, List<Email> newEmails) {
        this.oldEmails = oldEmails;
        this.newEmails = AppUtils.copyEmails(newEmails);

    }

    // Size of the new list.
    @Override
    public int getNewListSize() {
        return newEmails.size();
    }

    // Size of the old list.
    @Override
    public int getOldListSize() {
        return oldEmails.size();
    }

    // Whether both positions refer to the same email.
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Email newEmail = newEmails.get(newItemPosition);
        Email oldEmail = oldEmails.get(oldItemPosition);
        // Case is ignored, so ids that differ only in letter case count as the same row.
        return (oldEmail.emailId.equalsIgnoreCase(newEmail.emailId));
    }

    // Whether the shown contents of both emails are equal.
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Email newEmail = newEmails.get(newItemPosition);
        Email oldEmail = oldEmails.get(oldItemPosition);
        // Id, folder and snippet are compared by calling equalsIgnoreCase on the new email's
        // value, so a null there throws; subject goes through TextUtils.equals, which treats two
        // nulls as equal.
        boolean re = (newEmail.emailId.equalsIgnoreCase(oldEmail.emailId)
                && newEmail.folderName.equalsIgnoreCase(oldEmail.folderName)
                && newEmail.snippet.equalsIgnoreCase(oldEmail.snippet)
                && newEmail.isFlagged == oldEmail.isFlagged
                && newEmail.isUnRead == oldEmail.isUnRead
                && newEmail.dateLong == oldEmail.dateLong && TextUtils.equals(newEmail.subject,oldEmail.subject));
        Logger.verboseObjects("EmailDiffCallback","areContentsTheSame: ",re,oldItemPosition,newItemPosition);
        return re;
    }
}
