/*
 * Hosts the PIN lock screen. On creation it shows an UnlockPinFragment without a back-stack entry.
 * When the fragment reports a correct PIN, it hides the keyboard, clears the app-locked flag and
 * closes with a fade.
 */
package com.email.mailonline.gmomail.userinterface.lock.unlock;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;

import app.util.UiUtils;

public class UnlockAppActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // With more than one fragment attached, back pops the top one; with only the PIN fragment,
        // the task moves to the background instead of this activity finishing.
        if (getSupportFragmentManager().getFragments().size() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            moveTaskToBack(true);
        }
    }

    @Override
    public void showUnlockScreenIfNeeded() {
        // do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_app);
        ButterKnife.bind(this);
        replaceFragmentNoBackStack(R.id.fl_fragment_container, new UnlockPinFragment());
    }

    public void onUnlockSuccess() {
        UiUtils.hideKeyboard(this);
        MyApplication.setAppLocked(this, false);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
