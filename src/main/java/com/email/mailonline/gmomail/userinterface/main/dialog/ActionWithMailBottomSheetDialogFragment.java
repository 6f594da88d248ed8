/*
 * Bottom sheet dialog holding move, mark-important and mark-spam rows. Its binding fills these
 * fields and routes each row's click to onViewClicked.
 */
package com.email.mailonline.gmomail.userinterface.main.dialog;

import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.email.mailonline.gmomail.userinterface.main.customview.ItemActionForBottomSheetDialog;

public class ActionWithMailBottomSheetDialogFragment extends BottomSheetDialogFragment {

    ItemActionForBottomSheetDialog itemMoveTo;
    ItemActionForBottomSheetDialog itemMarkImportant;
    ItemActionForBottomSheetDialog itemMarkSpam;


    public void onViewClicked(View view) {
        throw null;
    }
}
