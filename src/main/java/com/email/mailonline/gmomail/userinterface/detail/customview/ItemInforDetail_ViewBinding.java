/*
 * Fills ItemInforDetail's title, content and root-layout fields from required ids under source,
 * failing if any id is missing, and sets them back to null in unbind.
 */
package com.email.mailonline.gmomail.userinterface.detail.customview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class ItemInforDetail_ViewBinding implements Unbinder {
    private ItemInforDetail target;

    public ItemInforDetail_ViewBinding(ItemInforDetail target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ItemInforDetail target = this.target;
        // Unbind may run once; a second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.llRoot = null;
    }
}
