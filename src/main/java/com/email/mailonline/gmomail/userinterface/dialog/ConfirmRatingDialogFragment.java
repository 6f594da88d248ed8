/*
 * Inflates the rating layout and keeps its Butter Knife bindings until onDestroyView. The dialog's
 * clicks go through onViewClicked, which always closes the dialog after handling the button.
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
 * Asks for a rating. Later keeps the dialog away for a while; rate marks the app as rated and
 * opens its store page.
 */
public class ConfirmRatingDialogFragment extends BaseDialogFragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_rating, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_later:
                // Stores when later was chosen but sets no rated flag, so the dialog can still be
                // offered again.
                AppUtils.saveRateAppLaterTime();
                break;
            case R.id.btn_rate:
                // The flag is set before the store page opens, and the page uses the clicked
                // view's context rather than the fragment's.
                AppUtils.setUserAlreadyRatedApp(true);
                AppUtils.openStorePage(view.getContext());
                break;
        }
        dismiss();
    }
}
