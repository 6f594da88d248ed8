/*
 * A LinearLayout built in code that lays its children out in a row and wraps its content in both
 * directions.
 */
package com.email.mailonline.gmomail.userinterface.detail.customview;

import android.content.Context;
import android.widget.LinearLayout;

public class HorizontalLinearLayout extends LinearLayout {
    public HorizontalLinearLayout(Context context) {
        super(context);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
