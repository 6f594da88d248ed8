/*
 * Binds an AttachFilesReceiveAdapter.MyViewHolder to its layout: the constructor looks up the
 * thumbnail, name and size views and sets a click listener on the container card, and unbind
 * clears them so that neither the holder nor the card keeps those references.
 */
package com.email.mailonline.gmomail.userinterface.detail.downloadattachment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class AttachFilesReceiveAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AttachFilesReceiveAdapter.MyViewHolder holder;

  private View containerView;

  public AttachFilesReceiveAdapter$MyViewHolder_ViewBinding(final AttachFilesReceiveAdapter.MyViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup is required and throws if the id is absent or has the wrong type, so both item
    // layouts the adapter inflates must contain all these ids; the quoted text names the field in
    // that error.
    holder.imvThumbnail = Utils.findRequiredViewAsType(source, R.id.imv_thumbnail, "field 'imvThumbnail'", ImageView.class);
    holder.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvFileName'", TextView.class);
    holder.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_size_file, "field 'tvFileSize'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cv_container, "method 'onClick'");
    containerView = view;
    view.setOnClickListener(new AttachFileClickListener(this, holder));
  }

  @Override
  public void unbind() {
    AttachFilesReceiveAdapter.MyViewHolder holder = this.holder;
    // A second unbind call throws, because holder was already set to null.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.imvThumbnail = null;
    holder.tvFileName = null;
    holder.tvFileSize = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
