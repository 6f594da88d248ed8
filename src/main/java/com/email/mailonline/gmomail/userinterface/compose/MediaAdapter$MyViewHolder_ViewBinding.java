/*
 * Wires a MediaAdapter.MyViewHolder to its item layout. The constructor finds three image views
 * and the container view, writes them into the holder's fields and attaches a click listener to
 * the container. unbind reverses this and may run only once per binding.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class MediaAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private MediaAdapter.MyViewHolder target;

    private View clickView;

    public MediaAdapter$MyViewHolder_ViewBinding(final MediaAdapter.MyViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, and
        // its message uses the quoted field description.
        target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.imv_thumbnail, "field 'imgThumbnail'", ImageView.class);
        target.imvIsVideo = Utils.findRequiredViewAsType(source, R.id.imv_is_video, "field 'imvIsVideo'", ImageView.class);
        target.imvSelect = Utils.findRequiredViewAsType(source, R.id.imv_select, "field 'imvSelect'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cv_container, "method 'onClick'");
        clickView = view;
        view.setOnClickListener(new HolderClickListener(this, target));
    }

    @Override
    public void unbind() {
        MediaAdapter.MyViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound at
        // most once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.imgThumbnail = null;
            target.imvIsVideo = null;
            target.imvSelect = null;

            // clickView is kept so the listener can be detached here, which releases the
            // listener's reference to the holder.
            clickView.setOnClickListener(null);
            clickView = null;
        }
    }
}
