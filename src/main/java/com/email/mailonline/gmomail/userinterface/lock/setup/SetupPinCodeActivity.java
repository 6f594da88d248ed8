/*
 * Hosts the lock setup flow in one fragment container. The settings screen is placed without a
 * back-stack entry, and each PIN screen replaces the current one through replaceFragmentSlideIn.
 * Fragments call back into this activity to move forward, to return to the settings screen, and to
 * save a confirmed PIN. The toolbar is hidden on the PIN screens and shown again when the settings
 * screen returns to the top.
 */
package com.email.mailonline.gmomail.userinterface.lock.setup;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.util.AppUtils;
import app.util.ToastUtils;
import app.util.UiUtils;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;

public class SetupPinCodeActivity extends BaseActivity {

    Toolbar toolBar;
    public SetupPinCodeViewModel viewModel;

    private void setupToolbar() {
        setSupportActionBar(toolBar);

        getSupportActionBar().setTitle(R.string.title_create_your_pin_code);

        getSupportActionBar().setElevation(1f);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The up arrow acts like the system back key, so the toolbar restore in onBackPressed also
        // applies to it.
        toolBar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void showVerifyOldPin() {
        VerifyOldPinFragment verifyOldPinFragment = new VerifyOldPinFragment();

        replaceFragmentSlideIn(R.id.fl_fragment_container, verifyOldPinFragment);
    }

    public void showEnterNewPin() {
        EnterNewPinFragment enterNewPinFragment = new EnterNewPinFragment();

        replaceFragmentSlideIn(R.id.fl_fragment_container, enterNewPinFragment);
    }

    public void showConfirmNewPin() {

        ConfirmNewPinFragment confirmNewPinFragment = new ConfirmNewPinFragment();

        replaceFragmentSlideIn(R.id.fl_fragment_container, confirmNewPinFragment);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // super pops the back stack immediately, so this lookup sees the screen that is now on
        // top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) instanceof PasswordForAppFragment) {
            setToolbarVisible(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setup_pincode);

        ButterKnife.bind(this);

        setupToolbar();

        // This is the same instance the fragments get through
        // ViewModelProviders.of(getActivity()).
        viewModel = ViewModelProviders.of(this).get(SetupPinCodeViewModel.class);

        // On recreation the fragment manager restores the existing fragments, so adding another
        // one here would duplicate the settings screen.
        if (savedInstanceState == null) {
            PasswordForAppFragment passwordForAppFragment = new PasswordForAppFragment();

            replaceFragmentNoBackStack(R.id.fl_fragment_container, passwordForAppFragment);
        }
    }

    public void popToPasswordFragment() {
        setToolbarVisible(true);

        // Go back once for every back-stack step until the settings screen is on top
        for (int i = getSupportFragmentManager().getBackStackEntryCount() - 1; i >= 0; i--) {

            // If two PIN screens sit above the settings screen, the loop runs twice and each pass
            // pops one. Any pass after the settings screen is on top does nothing. super skips
            // this class's override, which is why the toolbar is restored above.
            if (!(getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) instanceof PasswordForAppFragment)) {
                super.onBackPressed();
            }
        }
    }

    public void onPinSaved() {
        UiUtils.hideKeyboard(this);

        // Clears the app's locked state before the new PIN and the enabled flag are stored.
        MyApplication.setAppLocked(this, false);

        // Stores the PIN that EnterNewPinFragment put into the view model. ConfirmNewPinFragment
        // calls this only after the two entries match.
        AppUtils.setPasswordToUnlockApp(viewModel.pin);
        AppUtils.setUnlockAppEnabled(true);
        ToastUtils.showToast(R.string.toast_setup_pass_success);

        popToPasswordFragment();
    }

    public void setToolbarVisible(boolean visible) {
        // Guards against calls made while toolBar is not bound.
        if (toolBar != null) {
            toolBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
