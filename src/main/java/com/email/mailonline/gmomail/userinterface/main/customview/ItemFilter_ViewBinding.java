/*
 * Binds ItemFilter's label and icon fields to views found by id in the given root, and unbind sets
 * both back to null.
 */
package com.email.mailonline.gmomail.userinterface.main.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ItemFilter_ViewBinding implements Unbinder {
    private ItemFilter target;

    public ItemFilter_ViewBinding(ItemFilter target, View source) {
        this.target = target;

        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    }

    @Override
    public void unbind() {
        ItemFilter target = this.target;
        // A second unbind throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFilter = null;
        target.ivFilter = null;
    }
}
