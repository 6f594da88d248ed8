/*
 * Binds the retry and manual-configs buttons of SuggestManuallyConfigsDialogFragment. Each button
 * gets its own debounced listener, and both call the fragment's onViewClicked(View). No fragment
 * fields are assigned, so unbind only removes the listeners and drops the stored views.
 */
package com.email.mailonline.gmomail.userinterface.signin.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class SuggestManuallyConfigsDialogFragment_ViewBinding implements Unbinder {
    private SuggestManuallyConfigsDialogFragment target;

    private View retryButton;

    private View manualConfigsButton;

    public SuggestManuallyConfigsDialogFragment_ViewBinding(final SuggestManuallyConfigsDialogFragment target, View source) {
        this.target = target;

        View view;
        // Both ids are required, so a layout missing either one fails at bind time.
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
        retryButton = view;
        view.setOnClickListener(new RetryClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.btn_manual_configs, "method 'onViewClicked'");
        manualConfigsButton = view;
        view.setOnClickListener(new ManualConfigsClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of touching the released
        // buttons.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        retryButton.setOnClickListener(null);
        retryButton = null;

        manualConfigsButton.setOnClickListener(null);
        manualConfigsButton = null;
    }
}
