/*
 * Binds the icon ImageView and the label TextView of ItemActionForBottomSheetDialog to views found
 * by id in the given root, failing if either is missing or has another type. unbind sets both
 * fields back to null.
 */
package com.email.mailonline.gmomail.userinterface.main.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ItemActionForBottomSheetDialog_ViewBinding implements Unbinder {
    private ItemActionForBottomSheetDialog target;

    public ItemActionForBottomSheetDialog_ViewBinding(ItemActionForBottomSheetDialog target, View source) {
        this.target = target;

        target.imgActionIcon = Utils.findRequiredViewAsType(source, R.id.img_action_icon, "field 'imgActionIcon'", ImageView.class);
        target.tvActionText = Utils.findRequiredViewAsType(source, R.id.tv_action_text, "field 'tvActionText'", TextView.class);
    }

    @Override
    public void unbind() {
        ItemActionForBottomSheetDialog target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgActionIcon = null;
        target.tvActionText = null;
    }
}
