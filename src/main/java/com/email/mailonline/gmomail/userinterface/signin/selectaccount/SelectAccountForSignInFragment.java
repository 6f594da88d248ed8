/*
 * Variant of the account picker used as the get-started screen. It supplies its own layout and
 * underlines the privacy and homepage links once they are bound.
 */
package com.email.mailonline.gmomail.userinterface.signin.selectaccount;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.email.mailonline.gmomail.R;

public class SelectAccountForSignInFragment extends SelectAccountToSignInFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both links are optional in the binding and may be null when the layout lacks them.
        if (tvPrivacy != null) {
            // OR-ing in the underline flag keeps the paint flags the text view already has.
            tvPrivacy.setPaintFlags(tvPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        if (tvHomepage != null) {
            tvHomepage.setPaintFlags(tvHomepage.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_select_account_to_get_started;
    }
}
