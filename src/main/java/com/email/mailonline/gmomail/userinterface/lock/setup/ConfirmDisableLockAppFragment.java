/*
 * Dialog that asks the user to confirm turning off the app lock. Its two buttons reach
 * onViewClicked through the binding's listeners. Cancel only dismisses the dialog. OK dismisses it
 * and then notifies the ConfirmListener that the owner set before showing it.
 */
package com.email.mailonline.gmomail.userinterface.lock.setup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.base.BaseDialogFragment;

public class ConfirmDisableLockAppFragment extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog d = super.onCreateDialog(savedInstanceState);

        // Clears the default window background so the layout's own shape shows instead.
        d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_confirm_disable_lockapp_dialog, container, false);

        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    public interface ConfirmListener {
        void onConfirmed();
    }

    /**
     * Optional. When it is unset, OK just closes the dialog.
     */
    private ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                dismiss();

                // The listener runs after dismiss has been requested, on the same click.
                if (confirmListener != null) {
                    confirmListener.onConfirmed();
                }

                break;
        }
    }
}
