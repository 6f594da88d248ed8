/*
 * Inflates the coming-soon layout, binds it with Butter Knife and releases the binding when the
 * view is destroyed. Every click handled by onViewClicked closes the dialog, and the share button
 * first shares the app.
 */
package com.email.mailonline.gmomail.userinterface.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.base.BaseDialogFragment;

/**
 * Tells that a feature is not ready yet and offers to share the app meanwhile.
 */
public class CommingSoonDialogFragment extends BaseDialogFragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comming_soon, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Every id, share or not, ends in dismiss. Sharing runs first, while the fragment still has
     * its context.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_share_app) {
            AppUtils.shareApp(getContext());
        }
        dismiss();
    }
}
