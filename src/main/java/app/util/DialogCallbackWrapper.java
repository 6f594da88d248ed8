/*
 * Wraps a MaterialDialog button callback, so each button click first marks the dialog as handled
 * through DialogState.
 */
package app.util;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class DialogCallbackWrapper implements MaterialDialog.SingleButtonCallback {
    final MaterialDialog.SingleButtonCallback callback;
    final Context context;

    DialogCallbackWrapper(Context context, MaterialDialog.SingleButtonCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // The dialog is marked before delegating, and also when callback is null, which is
        // allowed.
        DialogState.setHandled(context, true);
        if(callback != null) {
            callback.onClick(dialog, which);
        }
    }
}
