/*
 * Binds ItemFilterTypeSelector's icon, title and container fields to views found by id in the
 * given root. The constructor fails if any of those views is missing or has the wrong type. unbind
 * sets those fields to null and forgets the target.
 */
package com.email.mailonline.gmomail.userinterface.main.customview;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ItemFilterTypeSelector_ViewBinding implements Unbinder {
    private ItemFilterTypeSelector target;

    public ItemFilterTypeSelector_ViewBinding(ItemFilterTypeSelector target, View source) {
        this.target = target;

        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ItemFilterTypeSelector target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIcon = null;
        target.tvTitle = null;
        target.itemContainer = null;
    }
}
