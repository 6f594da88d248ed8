/*
 * Second step of choosing a PIN. It compares the entry with the PIN that the previous step stored
 * in the shared view model. On a match it marks the lock enabled and asks the activity to save the
 * PIN.
 */
package com.email.mailonline.gmomail.userinterface.lock.setup;

import android.os.Bundle;
import android.view.View;

import app.util.ToastUtils;

import com.email.mailonline.gmomail.R;

public class ConfirmNewPinFragment extends BaseSetupPinCodeFragment {

    @Override
    public void onPinEntered(String pin) {
        super.onPinEntered(pin);

        // Cleared first so that a mismatched entry leaves an empty field for the retry.
        passcodeView.clearInput();

        // Example: a first entry of 1234 followed by 1243 shows the mismatch toast and stays on
        // this screen.
        if (viewModel.pin.equals(pin)) {
            // The settings screen's observer picks this up and checks the switch before the
            // activity pops back to that screen.
            viewModel.lockEnabled.setValue(true);
            ((SetupPinCodeActivity) getActivity()).onPinSaved();
        } else {
            ToastUtils.showToast(R.string.pin_code_does_not_matched);
        }
    }

    @Override
    public void onCancelClicked() {
        super.onCancelClicked();

        ((SetupPinCodeActivity) getActivity()).popToPasswordFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((SetupPinCodeActivity) getActivity()).setToolbarVisible(false);

        tvHintPass.setText(getString(R.string.verify_password));
    }
}
