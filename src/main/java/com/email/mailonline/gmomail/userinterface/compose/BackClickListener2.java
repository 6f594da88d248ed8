package com.email.mailonline.gmomail.userinterface.compose;

import android.view.View;

/**
 * The toolbar navigation icon acts exactly like the system back button.
 */
class BackClickListener2 implements View.OnClickListener {
    final SelectImageOrVideoActivity activity;

    BackClickListener2(SelectImageOrVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
