/*
 * Shared base for the PIN-entry screens. It inflates the setup layout and binds the passcode view,
 * hint text and forgot link through ButterKnife. It then routes passcode callbacks to methods that
 * do nothing here and that subclasses override to move through the flow. The view model comes from
 * the activity scope, so every screen of the flow reads and writes the same SetupPinCodeViewModel
 * instance.
 */
package com.email.mailonline.gmomail.userinterface.lock.setup;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.base.BaseFragment;
import com.email.mailonline.gmomail.userinterface.customview.PasscodeCallback;
import com.email.mailonline.gmomail.userinterface.customview.PasscodeView;

public abstract class BaseSetupPinCodeFragment extends BaseFragment implements PasscodeCallback, PasscodeView.PasscodeListener {

    public TextView tvForgotPass;
    protected TextView tvHintPass;
    protected PasscodeView passcodeView;
    /**
     * Still null during onViewCreated, which runs before onActivityCreated, so subclasses use it
     * only from input callbacks.
     */
    public SetupPinCodeViewModel viewModel;
    Unbinder unbinder;

    @Override
    public void onDigitEntered(int nextDigit) {

    }

    @Override
    public void onPinEntered(String pin) {

    }

    @Override
    public void onPasscodeReset() {

    }

    @Override
    public void onCancelClicked() {

    }

    protected void onForgotPassClicked() {

    }

    private void setupListeners() {
        passcodeView.setPasscodeCallback(this);

        passcodeView.setOnClickCancelListener(this);

        // Goes through the overridable hook so that a subclass can react to the forgot link
        // without rebinding it.
        tvForgotPass.setOnClickListener(v -> onForgotPassClicked());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_setup_pin_code;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(SetupPinCodeViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Binding needs the view from super.onCreateView and must run before setupListeners, which
        // dereferences the bound fields and would find them null otherwise.
        unbinder = ButterKnife.bind(this, v);

        setupListeners();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind throws, so each call pairs with one
        // onCreateView.
        unbinder.unbind();
    }
}
