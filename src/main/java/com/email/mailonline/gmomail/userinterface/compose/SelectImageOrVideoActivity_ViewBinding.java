/*
 * Binds the views of the image-or-video picker screen to fields of the activity, and clears them
 * again on unbind. The constructor looks up each view in the source by id. Unbind must be called
 * only once; afterwards the activity's view fields are null.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class SelectImageOrVideoActivity_ViewBinding implements Unbinder
{
    private SelectImageOrVideoActivity target;

    /**
     * ButterKnife's findRequired lookups throw IllegalStateException, naming the quoted field,
     * when an id is missing or the view has the wrong type. A layout without any of these ids
     * therefore fails when binding rather than later.
     */
    public SelectImageOrVideoActivity_ViewBinding(final SelectImageOrVideoActivity target, final View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
        target.tvQuantitySelect = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantitySelect'", TextView.class);
        target.tvAllSize = Utils.findRequiredViewAsType(source, R.id.tv_all_size, "field 'tvAllSize'", TextView.class);
        target.lnlInfoSelectFile = Utils.findRequiredView(source, R.id.lnl_info_select, "field 'lnlInfoSelectFile'");
        target.viewEmpty = Utils.findRequiredView(source, R.id.ll_empty_view_container, "field 'viewEmpty'");
        target.emptyAds = Utils.findRequiredViewAsType(source, R.id.fl_ads_container, "field 'emptyAds'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        final SelectImageOrVideoActivity target = this.target;
        // The target also serves as the bound flag: null means unbind has already run, so a second
        // call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so this binding no longer refers to the
        // activity.
        this.target = null;
        target.mToolbar = null;
        target.rvMedia = null;
        target.tvQuantitySelect = null;
        target.tvAllSize = null;
        target.lnlInfoSelectFile = null;
        target.viewEmpty = null;
        target.emptyAds = null;
    }
}
