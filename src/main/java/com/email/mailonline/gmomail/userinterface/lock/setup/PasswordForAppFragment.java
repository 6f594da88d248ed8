/*
 * Settings screen at the root of the flow. It shows the lock switch and, only while the lock is
 * on, a change-PIN item. Clicks arrive at onClick through the binding's listeners. Turning the
 * lock off goes through a confirmation dialog, while turning it on starts the new-PIN steps. The
 * switch and the item follow the shared lockEnabled LiveData, which the PIN screens and the dialog
 * callback set.
 */
package com.email.mailonline.gmomail.userinterface.lock.setup;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.base.BaseFragment;
import com.email.mailonline.gmomail.userinterface.main.customview.setting.ItemSettingLockApp;

public class PasswordForAppFragment extends BaseFragment {

    public SetupPinCodeViewModel viewModel;

    ItemSettingLockApp itemSettingLockApp;

    ItemSettingLockApp btnChangePass;

    Unbinder unbinder;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_change_password:
                ((SetupPinCodeActivity) getActivity()).showVerifyOldPin();
                break;
            case R.id.item_security_for_app:
                toggleLockApp();
                break;
        }
    }

    public void toggleLockApp() {
        // The current checked state decides the direction: a checked switch means the user is
        // turning the lock off.
        if (itemSettingLockApp.isChecked()) {
            ConfirmDisableLockAppFragment fragment = new ConfirmDisableLockAppFragment();
            fragment.setConfirmListener(() -> {
                logEvent("DISABLE_LOCK_APP");
                itemSettingLockApp.setChecked(false);
                // Persists the disabled state. The LiveData update below also hides the change-PIN
                // item through the observer.
                AppUtils.setUnlockAppEnabled(false);
                viewModel.lockEnabled.setValue(false);
            });
            fragment.show(getChildFragmentManager(), "");
        } else {
            // The switch stays unchecked here. It turns on only when ConfirmNewPinFragment sets
            // lockEnabled after a matching PIN.
            logEvent("SETTING_LOCK_APP");
            ((SetupPinCodeActivity) getActivity()).showEnterNewPin();
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_password_app;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Activity-scoped, so this is the same instance that the PIN fragments update.
        viewModel = ViewModelProviders.of(getActivity()).get(SetupPinCodeViewModel.class);

        setupObservers();
    }

    private void setupObservers() {
        // The initial state comes from stored settings, because lockEnabled holds no value until a
        // flow step sets it.
        itemSettingLockApp.setChecked(AppUtils.isUnlockAppEnabled());
        btnChangePass.setVisibility(AppUtils.isUnlockAppEnabled() ? View.VISIBLE : View.GONE);

        // Removing first avoids stacking observers when the view is recreated while the fragment
        // itself stays alive.
        viewModel.lockEnabled.removeObservers(this);
        viewModel.lockEnabled.observe(this, aBoolean -> {
            // A null value is ignored and leaves the current state on screen.
            if (aBoolean != null) {
                itemSettingLockApp.setChecked(aBoolean);
                btnChangePass.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });
    }
}
