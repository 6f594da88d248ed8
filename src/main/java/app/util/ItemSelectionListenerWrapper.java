/*
 * Forwards MaterialDialog list selections to a listener that may be null, in which case selections
 * are ignored; DialogFactory.showListDialog installs it.
 */
package app.util;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class ItemSelectionListenerWrapper implements MaterialDialog.ListCallback {

    final MaterialDialog.ListCallback listener;

    ItemSelectionListenerWrapper(MaterialDialog.ListCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence text) {
        if(listener != null) {
           listener.onSelection(materialDialog, view, i, text);
        }
    }
}
