/*
 * Builds and shows the app's dialogs: a blocking progress spinner, a yes/no AlertDialog, and
 * MaterialDialogs that inflate a custom layout, fill its text views and wire its buttons. Each
 * custom dialog is built first so that its view can be looked up. Its buttons then get small
 * listener classes that dismiss the dialog and, for the confirming button, call the caller's
 * listener afterwards. Only createProgressDialog returns its dialog; the other methods show theirs
 * and keep no reference.
 */
package app.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.email.mailonline.gmomail.R;

/**
 * Factory class that easily creates various kinds of dialogs used in the app.
 */

public class DialogFactory {

    /**
     * The returned dialog is already showing and cannot be cancelled by back press or an outside
     * touch, so the caller must dismiss it.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        final ProgressDialog dialog = new ProgressDialog(context);
        // The dialog is shown before its layout is replaced, because show() runs the dialog's own
        // layout setup, which would override a content view set earlier.
        dialog.show();
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the custom layout visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        dialog.setContentView(com.email.mailonline.gmomail.R.layout.progress_dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * titleRes and messageRes are string resource ids. Both buttons dismiss the dialog after their
     * listener runs; a null listener just dismisses.
     */
    public static void showConfirmDialog(Context context, int titleRes, int messageRes, DialogInterface.OnClickListener onYes, DialogInterface.OnClickListener onCancel) {
        new AlertDialog.Builder( context )
                .setTitle( context.getString( titleRes ) )
                .setMessage( context.getString(messageRes) )
                .setPositiveButton( com.email.mailonline.gmomail.R.string.yes, onYes )
                .setNegativeButton( com.email.mailonline.gmomail.R.string.no , onCancel )
                .show( );
    }

    public static void showDeleteAccountDialog(Context context, boolean isProcessing, String title, String content, String positiveBtn, String negativeBtn, View.OnClickListener onPositiveButtonClick) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // false keeps the custom layout out of a scroll wrapper.
        builder.customView(R.layout.dialog_confirm_delete_account, false);
        MaterialDialog dialog = builder.build();
        View customView = dialog.getCustomView();
        // Without a custom view the method returns and nothing is shown.
        if(customView == null) {
            return;
        }

        Button negativeButton = (Button) customView.findViewById(R.id.btn_cancel);
        Button positiveButton = (Button) customView.findViewById(R.id.btn_delete);

        TextView tvTitle = (TextView) customView.findViewById(R.id.tv_title_delete);
        TextView tvContent = (TextView) customView.findViewById(R.id.tv_content);
        ImageView ivWarning = (ImageView) customView.findViewById(R.id.iv_warning);
        // The warning icon is visible only while isProcessing is true.
        ivWarning.setVisibility(!isProcessing ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(content);
        negativeButton.setText(negativeBtn);
        positiveButton.setText(positiveBtn);

        negativeButton.setOnClickListener(new DialogDismissClickListener(dialog));

        // Dismisses first, then runs onPositiveButtonClick with the clicked button.
        positiveButton.setOnClickListener(new DialogDismissAndClickListener(dialog, onPositiveButtonClick));

        dialog.show();
    }
    //------------------------------------------------------------------------------------------------------------------

    public static void showForgotPasswordDialog(Context context, int subject, int message, View.OnClickListener okListener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.customView(R.layout.dialog_forgot_password, false);
        MaterialDialog dialog = builder.build();
        View customView = dialog.getCustomView();

        TextView btnTitle = (TextView) customView.findViewById(R.id.tv_title);
        TextView btnContent = (TextView) customView.findViewById(R.id.tv_content);
        TextView btnOk = (TextView) customView.findViewById(R.id.btn_ok);
        TextView btnClose = (TextView) customView.findViewById(R.id.btn_cancel);

        // subject and message are string resource ids, resolved by setText(int).
        btnTitle.setText(subject);
        btnContent.setText(message);
        btnClose.setOnClickListener(new DialogCancelClickListener(dialog));
        // Dismisses first, then runs okListener with the clicked view.
        btnOk.setOnClickListener(new DialogConfirmClickListener(dialog, okListener));

        dialog.show();
    }
    //----------------------------------------------------------------------------------------------------------------------

    public static void showUpdateDialog(Context context, String version, View.OnClickListener updateListener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.customView(R.layout.dialog_update_app, false);
        MaterialDialog dialog = builder.build();
        View customView = dialog.getCustomView();

        ImageView btnClose = (ImageView) customView.findViewById(R.id.iv_close);
        TextView btnUpdate = (TextView) customView.findViewById(R.id.btn_update);
        TextView tvVersion = (TextView) customView.findViewById(R.id.tv_version);

        // TextUtils.isEmpty treats null like an empty string. INVISIBLE, unlike GONE, keeps the
        // label's space in the layout.
        if (!TextUtils.isEmpty(version)) {
            tvVersion.setVisibility(View.VISIBLE);
            // A version of 2.1 is shown as V2.1.
            tvVersion.setText(String.format("V%1s", version));
        } else {
            tvVersion.setVisibility(View.INVISIBLE);
        }

        btnClose.setOnClickListener(new DialogCloseClickListener(dialog));

        // Dismisses first, then runs updateListener with the clicked view.
        btnUpdate.setOnClickListener(new DialogUpdateClickListener(dialog, updateListener));

        dialog.show();
    }
    //----------------------------------------------------------------------------------------------------------------------

    public static void showListDialog(Context context, String title, String[] items, MaterialDialog.ListCallback listener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder( context );
        builder.title( title );
        builder.titleColor( context.getResources( ).getColor( android.R.color.black ) );
        builder.items(items);
        // The wrapper lets listener be null, in which case a selection does nothing.
        builder.itemsCallback(new ItemSelectionListenerWrapper(listener));
        builder.build().show();
    }
    //----------------------------------------------------------------------------------------------------------------------
}
