/*
 * Dialog whose four views are assigned by RemoveInputMailDialog_ViewBinding and whose
 * remove-button clicks arrive at onClick.
 */
package com.email.mailonline.gmomail.userinterface.compose.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.email.mailonline.gmomail.userinterface.base.BaseDialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class RemoveInputMailDialog extends BaseDialogFragment {

    /**
     * These fields are non-null only between the binding's constructor and its unbind call.
     */
    CircleImageView imgAvatar;
    ImageView imvLetter;
    TextView tvDisplayName;
    TextView tvEmailAdress;


    void onClick(View view) {
        throw null;
    }


}
