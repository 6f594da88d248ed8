/*
 * ThemeFragment.onClickSave casts its host activity to this type, so theme fragments must be shown
 * inside it.
 */
package com.email.mailonline.gmomail.userinterface.changetheme;

import com.email.mailonline.gmomail.userinterface.base.BaseActivity;

public class ChangeThemeActivity extends BaseActivity {
}
