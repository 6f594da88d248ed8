/*
 * Click listener that dismisses its dialog and then passes the clicked view to a second listener;
 * DialogFactory uses it for the forgot-password OK button.
 */
package app.util;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class DialogConfirmClickListener implements View.OnClickListener {

    final MaterialDialog dialog;
    /**
     * Must be non-null.
     */
    final View.OnClickListener listener;

    DialogConfirmClickListener(MaterialDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        this.listener.onClick(view);
    }
}
