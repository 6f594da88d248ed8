/*
 * Makes a click on the media picker act like the back key by calling the activity's onBackPressed,
 * so both leave the same way.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.view.View;

class SelectMediaBackClickListener implements View.OnClickListener {
    final SelectImageOrVideoActivity activity;

    SelectMediaBackClickListener(SelectImageOrVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
