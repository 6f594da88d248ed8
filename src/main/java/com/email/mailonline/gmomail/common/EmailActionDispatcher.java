/*
 * Every mail action goes through performAction, which picks a private worker. Each worker raises
 * the shared counter, tells the callback the action is starting, and hands the mails to the local
 * store and the server with callbacks built here. The local callback reports onEmailsLoaded on
 * success and failure alike; the server callback lowers the counter and reports onActionCompleted,
 * showing a snackbar on failure. Static helpers besides copy a link, open a translation page and
 * save an image to a folder.
 */
package com.email.mailonline.gmomail.common;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import app.util.AppUtils;
import app.util.FileUtils;
import app.util.Logger;

import com.crashlytics.android.Crashlytics;
import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.EmailDao;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;
import com.email.mailonline.gmomail.userinterface.compose.ForwardActivity;
import com.email.mailonline.gmomail.userinterface.compose.ReplyActivity;
import com.email.mailonline.gmomail.userinterface.dialog.DeleteConfirmDialogFragment;
import com.email.mailonline.gmomail.userinterface.dialog.FolderSelectorDialogFragment;
import com.email.mailonline.gmomail.userinterface.dialog.SpamConfirmDialogFragment;

import io.paperdb.Paper;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mail.base.callback.ResultCallback;
import mail.imap.sync.JavaMailService;
import mail.model.MailModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the actions on mails chosen in the list, the detail screen or a notification: read/unread
 * and flag toggle on the first mail's state; delete moves to the trash, or deletes for good in the
 * trash; spam blacklists the senders and moves the mails to the spam folder, and in the spam folder
 * does the reverse; move asks for the target folder. Delete and spam ask first unless the user
 * chose "don't ask again" or the caller passes withoutConfirm. The local database and the server
 * are updated through MailModel and RoomDbHelper; an action counts as processing until the server
 * has answered.
 */
public class EmailActionDispatcher {
    /**
     * Counts actions sent to the server and not yet answered: each worker adds one before its
     * server call, and only the server callback takes it away, on success or error. Example: two
     * moves in flight give 2, so isProcessing stays true until both have answered.
     */
    private static final AtomicInteger runningActions = new AtomicInteger();

    public static boolean isProcessing() {
        return runningActions.get() > 0;
    }

    public static boolean isActionWithMailProcessing() {
        return isProcessing();
    }

    /**
     * Passes withoutConfirm as false, so delete and spam may still ask.
     */
    public static void dispatchAction(Context context, FragmentManager fragmentManager, View view,
                                      ActionEvent event, List<Email> emails, ActionCallback callback) {
        performAction(context, fragmentManager, view, event, emails, false, callback);
    }

    public static void performAction(Context context, FragmentManager fragmentManager, View view,
                                     ActionEvent event, List<Email> emails, ActionCallback callback) {
        performAction(context, fragmentManager, view, event, emails, false, callback);
    }

    /**
     * Without a fragment manager no dialog can show: delete and spam run without asking and move
     * does nothing.
     */
    public static void performAction(Context context, FragmentManager fragmentManager, View view,
                                     ActionEvent event, List<Email> emails, boolean withoutConfirm,
                                     ActionCallback callback) {
        // A null event or no mails does nothing, and the callback is never called.
        if (event == null || emails == null || emails.isEmpty()) {
            return;
        }
        Logger.debugObjects("EmailActionDispatcher", "performAction: ", event, emails.size());
        // The first mail's folder stands for all of them: its type decides the trash and spam
        // handling, and it is the source folder for moves.
        String folderName = emails.get(0).folderName;
        int folderType = AccountManager2.getFolderType(folderName);
        // Example: withoutConfirm false with a fragment manager gives ask true, and a dialog still
        // shows only while the stored don't-ask flag is false, its default.
        boolean ask = !withoutConfirm && fragmentManager != null;
        switch (event) {
            case READ:
            case FLAGGED:
                // Copies change, so the list's rows keep the old state until Room's new rows reach its diff.
                List<Email> marked = AppUtils.copyEmails(emails);
                if (event == ActionEvent.READ) {
                    AppUtils.toggleReadStatus(marked);
                } else {
                    AppUtils.toggleFlagged(marked);
                }
                markEmails(view, marked, callback);
                break;
            case DELETE:
                // The confirm listener runs the delete only when the user confirms; a dismissed
                // dialog leaves the mails and the callback untouched.
                if (ask && !Paper.book().read("KEY_DONT_ASK_CONFIRM_DELETE", false)) {
                    DeleteConfirmDialogFragment dialog = DeleteConfirmDialogFragment.newInstance(emails.size());
                    dialog.setConfirmListener(() -> deleteEmails(view, emails, folderName, folderType, callback));
                    dialog.show(fragmentManager, "DeleteConfirmDialogFragment");
                } else {
                    deleteEmails(view, emails, folderName, folderType, callback);
                }
                break;
            case SPAM:
                if (ask && !Paper.book().read("KEY_DONT_ASK_CONFIRM_SPAM", false)) {
                    // As with delete, markSpam runs only from the dialog's confirm listener.
                    SpamConfirmDialogFragment dialog = SpamConfirmDialogFragment.newInstance(folderType);
                    dialog.setConfirmListener(() -> markSpam(view, emails, folderName, folderType, callback));
                    dialog.show(fragmentManager, "SpamConfirmDialogFragment");
                } else {
                    markSpam(view, emails, folderName, folderType, callback);
                }
                break;
            case MOVE:
                if (fragmentManager != null) {
                    // The selector is given the current folder; the chosen target then goes to
                    // moveEmails with the current folder as the source.
                    FolderSelectorDialogFragment dialog = FolderSelectorDialogFragment.newInstance(folderName);
                    dialog.setListener(target -> moveEmails(view, emails, target, folderName, callback));
                    dialog.show(fragmentManager, "FolderSelectorDialogFragment");
                }
                break;
            case REPLY:
                // Reply and forward use only the first mail, even when several are chosen.
                openCompose(context, ReplyActivity.class, emails.get(0));
                break;
            case FORWARD:
                openCompose(context, ForwardActivity.class, emails.get(0));
                break;
            default:
                break;
        }
    }

    /**
     * Sends the toggled copies to the server and, alongside it on an io thread, writes their new
     * read and flag state into the stored rows; a mail no longer stored is skipped.
     */
    private static void markEmails(View view, List<Email> emails, ActionCallback callback) {
        runningActions.incrementAndGet();
        callback.onPrepareToPerformAction(emails);
        JavaMailService.getInstance().moveEmails(emails, createServerCallback(view, emails, callback));
        // Only the read and flag state change in the stored rows: the list's rows lack the body,
        // addresses and search columns.
        Single.fromCallable(() -> {
            EmailDao dao = RoomDbHelper.getInstance().database.getEmailDao();
            for (Email email : emails) {
                Email stored = dao.getEmail(email.emailId, email.folderName);
                if (stored != null) {
                    stored.isUnRead = email.isUnRead;
                    stored.isFlagged = email.isFlagged;
                    dao.updateEmail(stored);
                }
            }
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(done -> {
            callback.onEmailsLoaded(emails);
        }, e -> {
            Crashlytics.logException(e);
            callback.onEmailsLoaded(emails);
        });
    }

    private static void deleteEmails(View view, List<Email> emails, String folderName, int folderType,
                                     ActionCallback callback) {
        // Example: from a folder whose type is not 5, with a trash folder set, the mails are moved
        // there and counted by moveEmails; otherwise they are removed on the server.
        String trashFolder = AccountManager2.getCurrentAccount().getFolderNameTrash();
        if (folderType != 5 && !TextUtils.isEmpty(trashFolder)) {
            moveEmails(view, emails, trashFolder, folderName, callback);
            return;
        }
        runningActions.incrementAndGet();
        callback.onPrepareToPerformAction(emails);
        JavaMailService.getInstance().removeEmails(emails, createServerCallback(view, emails, callback));
        // The local change goes through RoomDbHelper, whose callback reports onEmailsLoaded with
        // the list passed in, not its own result.
        RoomDbHelper.getInstance().updateEmailsAndNotify(emails, deleted -> callback.onEmailsLoaded(emails));
    }

    private static void markSpam(View view, List<Email> emails, String folderName, int folderType,
                                 ActionCallback callback) {
        Account account = AccountManager2.getCurrentAccount();
        // In folder type 4 the senders are taken off the blacklist and the mails go back to the
        // inbox; elsewhere they are blacklisted and moved to the spam folder.
        if (folderType == 4) {
            RoomDbHelper.getInstance().deleteBlackContacts(AppUtils.toBlackContacts(emails));
            moveEmails(view, emails, account.getFolderNameInbox(), folderName, callback);
        } else if (!TextUtils.isEmpty(account.getFolderNameSpam())) {
            MailModel.saveBlackContacts(AppUtils.toBlackContacts(emails));
            moveEmails(view, emails, account.getFolderNameSpam(), folderName, callback);
        }
    }

    private static void moveEmails(View view, List<Email> emails, String targetFolder, String folderName,
                                   ActionCallback callback) {
        runningActions.incrementAndGet();
        callback.onPrepareToPerformAction(emails);
        // The local callback reports the store update, and the server callback balances the
        // increment above.
        MailModel.moveEmails(emails, targetFolder, folderName, createLocalCallback(emails, callback),
                createServerCallback(view, emails, callback));
    }

    /**
     * Both paths report the mails that were passed in, not result, and neither touches the
     * counter.
     */
    private static ResultCallback<List<Email>> createLocalCallback(List<Email> emails, ActionCallback callback) {
        return new ResultCallback<List<Email>>() {
            @Override
            public void onResult(List<Email> result) {
                callback.onEmailsLoaded(emails);
            }

            @Override
            public void onError(List<Email> result, String error) {
                Logger.errorObjects("EmailActionDispatcher", "local update: ", error);
                callback.onEmailsLoaded(emails);
            }
        };
    }

    private static ResultCallback<List<Email>> createServerCallback(View view, List<Email> emails,
                                                                    ActionCallback callback) {
        return new ResultCallback<List<Email>>() {
            @Override
            public void onResult(List<Email> result) {
                // Decremented on both paths, so an error answer also ends the action's count.
                runningActions.decrementAndGet();
                callback.onActionCompleted(emails);
            }

            @Override
            public void onError(List<Email> result, String error) {
                Logger.errorObjects("EmailActionDispatcher", "server update: ", error);
                runningActions.decrementAndGet();
                // The snackbar needs a view still on screen; without one the error is only logged.
                if (view != null && view.isShown()) {
                    Snackbar.make(view, R.string.m_error_common, Snackbar.LENGTH_SHORT).show();
                }
                callback.onActionCompleted(emails);
            }
        };
    }

    private static void openCompose(Context context, Class<?> target, Email email) {
        Intent intent = new Intent(context, target);
        // The compose screens receive the mail by its id and folder name, not as the mail object.
        intent.putExtra("BUNDLE_KEY_EMAIL_ID", email.emailId);
        intent.putExtra("BUNDLE_KEY_FOLDER_NAME", email.folderName);
        context.startActivity(intent);
    }

    public static void copyLink(Context context, String label, String link) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing clipboard service leaves the clipboard unchanged and reports nothing.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, link));
        }
    }

    /**
     * Opens the text in a translation page in the browser.
     */
    public static void translateLink(Context context, String text) {
        // Uri.encode percent-escapes the text, so spaces, ampersands and other reserved characters
        // stay inside the text value.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://translate.google.com/?sl=auto&text=" + Uri.encode(text)));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.errorObjects("EmailActionDispatcher", "translateLink: ", e.getMessage());
        }
    }

    /**
     * Saves the image at url (http, https, file or a base64 data url) into folder, or the
     * downloads folder when folder is null. The callback gets the saved file's path, or the error
     * message.
     */
    public static void saveImage(Context context, String url, String folder, StringCallback callback) {
        // An empty folder falls back to the downloads path just as null does.
        String targetFolder = TextUtils.isEmpty(folder) ? FileUtils.getDownloadsPath() : folder;
        Single.fromCallable(() -> downloadImage(url, targetFolder))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResult, e -> callback.onResult(context.getString(R.string.m_error_common)));
    }

    private static String downloadImage(String url, String folder) throws Exception {
        File dir = new File(folder);
        // The result of mkdirs is not checked; a folder that could not be made makes the file open
        // throw, which ends in the error path.
        dir.mkdirs();
        boolean isData = url.startsWith("data:");
        // Data urls carry no path, so they always get a generated name.
        String path = isData ? null : Uri.parse(url).getPath();
        // Only the last segment is kept, so the file stays inside the folder.
        String name = path == null ? "" : new File(path).getName();
        if (TextUtils.isEmpty(name)) {
            name = "image_" + System.currentTimeMillis() + ".jpg";
        }
        File file = new File(dir, name);
        // FileOutputStream replaces any existing file of the same name in the folder.
        try (OutputStream out = new FileOutputStream(file)) {
            if (isData) {
                // Only the text after the first comma is decoded as Base64; the media type before
                // it is ignored, so the file is still named .jpg.
                out.write(Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT));
            } else {
                try (InputStream in = new URL(url).openStream()) {
                    FileUtils.copy(in, out);
                }
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * Steps of an action: before it runs (after any confirm), once the local mails are updated,
     * and once the server has answered.
     */
    public abstract static class ActionCallback {
        /**
         * The defaults do nothing, so a caller overrides only the steps it needs.
         */
        public void onPrepareToPerformAction(List<Email> emails) {
        }

        public void onEmailsLoaded(List<Email> emails) {
        }

        public void onActionCompleted(List<Email> emails) {
        }
    }

    /**
     * Receives either the saved path or an error message, with no separate error method.
     */
    public interface StringCallback {
        void onResult(String result);
    }
}
