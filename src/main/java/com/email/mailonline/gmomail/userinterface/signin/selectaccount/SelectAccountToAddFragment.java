/*
 * Account picker for adding another account. It adds a back button that closes the host activity
 * and a title set to setup_email after the view is created.
 */
package com.email.mailonline.gmomail.userinterface.signin.selectaccount;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.email.mailonline.gmomail.R;

public class SelectAccountToAddFragment extends SelectAccountToSignInFragment {

    /**
     * Both fields are set by SelectAccountToAddFragment_ViewBinding and cleared again on unbind.
     */
    ImageView btnBack;

    TextView tvTitle;

    public void onBack(View view) {
        FragmentActivity activity = getActivity();
        // getActivity returns null once the fragment is detached, so the back click then does
        // nothing.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated; binding already happened in onCreateView, so tvTitle is
        // set by now.
        setTitle(getString(R.string.setup_email));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_select_account_to_add;
    }

    public void setTitle(String text) {
        // Null after unbind, so a late call leaves the title untouched.
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }
}
