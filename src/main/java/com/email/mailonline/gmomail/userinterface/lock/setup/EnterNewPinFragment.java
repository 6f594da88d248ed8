/*
 * First step of choosing a PIN. It stores the entry in the shared view model and moves to the
 * confirmation screen, which compares against it. Cancel returns to the settings screen.
 */
package com.email.mailonline.gmomail.userinterface.lock.setup;

import android.os.Bundle;
import android.view.View;

import com.email.mailonline.gmomail.R;

public class EnterNewPinFragment extends BaseSetupPinCodeFragment {

    @Override
    public void onPinEntered(String pin) {
        super.onPinEntered(pin);

        // The confirmation screen reads this value back when the user repeats the PIN.
        viewModel.pin = pin;

        ((SetupPinCodeActivity) getActivity()).showConfirmNewPin();

        passcodeView.clearInput();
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

        tvHintPass.setText(getString(R.string.str_hint_password));
    }
}
