/*
 * Settings row that behaves like ItemSetting, except that after the base view update its switch is
 * made not clickable.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.setting;

import android.content.Context;
import android.util.AttributeSet;

public class ItemSettingLockApp extends ItemSetting {
    public ItemSettingLockApp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void updateView() {
        super.updateView();
        switcher.setClickable(false);
    }
}
