/*
 * Abstract base for theme screens, holding the title, save and list views that
 * ThemeFragment_ViewBinding fills.
 */
package com.email.mailonline.gmomail.userinterface.changetheme;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.email.mailonline.gmomail.userinterface.base.BaseFragment;

public abstract class ThemeFragment extends BaseFragment {

    TextView tvTitle;
    TextView tvSave;
    RecyclerView recyclerView;

    /**
     * getActivity() is cast to ChangeThemeActivity, so any other host throws ClassCastException,
     * and a detached fragment with no activity throws NullPointerException.
     */
    public void onClickSave() {
        ((ChangeThemeActivity)getActivity()).onBackPressed();
    }
}
