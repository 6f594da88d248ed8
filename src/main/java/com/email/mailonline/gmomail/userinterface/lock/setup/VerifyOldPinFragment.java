/*
 * Check that must pass before the PIN can be changed. The entry must equal the stored unlock PIN
 * to move on to choosing a new one. Otherwise the hint shows an error and the user tries again.
 * Cancel simply goes back.
 */
package com.email.mailonline.gmomail.userinterface.lock.setup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.util.AppUtils;

import com.email.mailonline.gmomail.R;

public class VerifyOldPinFragment extends BaseSetupPinCodeFragment {

    @Override
    public void onPinEntered(String pin) {
        super.onPinEntered(pin);

        String passCodeResetClick = AppUtils.getPasswordToUnlockApp();

        // TextUtils.equals treats two nulls as equal and a null against any text as different.
        if (TextUtils.equals(passCodeResetClick, pin)) {
            ((SetupPinCodeActivity) getActivity()).showEnterNewPin();
        } else {
            tvHintPass.setText(getResources().getString(R.string.str_old_pass_incorrect));
        }
        // Runs on both branches so that each attempt starts with an empty field.
        passcodeView.clearInput();
    }

    @Override
    public void onCancelClicked() {
        super.onCancelClicked();

        // Goes through the activity's override, which restores the toolbar once the settings
        // screen is back on top.
        getActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((SetupPinCodeActivity) getActivity()).setToolbarVisible(false);
        tvHintPass.setText(getResources().getString(R.string.str_re_enter_pass));
    }
}
