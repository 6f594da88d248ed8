/*
 * Exit confirmation dialog that shows a native ad inside its layout and, when the user confirms,
 * notifies an ExitListener before closing. onCreateView inflates and binds the view, clicks arrive
 * through onViewClicked, and onDestroyView releases the binding.
 */
package com.email.mailonline.gmomail.userinterface.main.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util.AdUnitIds;
import app.util.NativeAdLoader;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.base.BaseDialogFragment;

public class ExitAppDialogFragment extends BaseDialogFragment {

    FrameLayout flExitAdContainer;
    Unbinder unbinder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background means only the inflated layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exit_app_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The ad container found in the fresh view goes to NativeAdLoader, together with the
        // ad-unit list and the layout for the ad.
        NativeAdLoader.loadNativeAd(getActivity(), AdUnitIds.backupAdUnitIds, (ViewGroup) view.findViewById(R.id.fl_exit_ad_container), R.layout.layout_native_ad_exit);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Set from outside and not saved with the fragment, so a recreated instance starts without
     * one.
     */
    private ExitListener exitListener;

    public void setExitListener(ExitListener exitListener) {
        this.exitListener = exitListener;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // With no listener, confirming only closes the dialog.
                if (null != exitListener)
                    exitListener.onExit();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface ExitListener{
        void onExit();
    }
}
