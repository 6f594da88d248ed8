/*
 * Binds FilterSelectorView's four filter TextView fields to views found by id in the given root.
 * The constructor fails if any of those views is missing or has another type. unbind sets the four
 * fields back to null and forgets the target.
 */
package com.email.mailonline.gmomail.userinterface.main.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class FilterSelectorView_ViewBinding implements Unbinder {
    private FilterSelectorView target;

    public FilterSelectorView_ViewBinding(FilterSelectorView target, View source) {
        this.target = target;

        target.itemAll = Utils.findRequiredViewAsType(source, R.id.item_all, "field 'itemAll'", TextView.class);
        target.unread = Utils.findRequiredViewAsType(source, R.id.unread, "field 'unread'", TextView.class);
        target.flagged = Utils.findRequiredViewAsType(source, R.id.flagged, "field 'flagged'", TextView.class);
        target.attached = Utils.findRequiredViewAsType(source, R.id.attached, "field 'attached'", TextView.class);
    }

    @Override
    public void unbind() {
        FilterSelectorView target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemAll = null;
        target.unread = null;
        target.flagged = null;
        target.attached = null;
    }
}
