/*
 * Abstract theme fragment that adds a more-theme label, which DefaultThemeFragment_ViewBinding
 * finds and wires for clicks; subclasses may override onClickMoreTheme.
 */
package com.email.mailonline.gmomail.userinterface.changetheme;

import android.widget.TextView;

public abstract class DefaultThemeFragment extends ThemeFragment {

    TextView tvMoreTheme;

    public void onClickMoreTheme() {

    }
}
