/*
 * Click listener that only dismisses its dialog; DialogFactory uses it for the delete-account
 * cancel button.
 */
package app.util;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class DialogDismissClickListener implements View.OnClickListener {

    final MaterialDialog dialog;

    DialogDismissClickListener(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
