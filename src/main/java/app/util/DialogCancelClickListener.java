/*
 * Click listener that only dismisses its dialog; DialogFactory uses it for the forgot-password
 * close button.
 */
package app.util;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class DialogCancelClickListener implements View.OnClickListener {

    final MaterialDialog dialog;

    DialogCancelClickListener(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
