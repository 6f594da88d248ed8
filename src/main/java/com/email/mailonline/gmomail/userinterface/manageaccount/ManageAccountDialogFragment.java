/*
 * Bottom sheet shown when an account is picked. onCreateView returns null, so the fragment
 * supplies no layout of its own.
 */
package com.email.mailonline.gmomail.userinterface.manageaccount;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ManageAccountDialogFragment extends BottomSheetDialogFragment {
    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public ManageAccountDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
