/*
 * Connects a FilesManagerAdapter.ViewHolder to the views of its item layout: the constructor looks
 * up each required id under source, stores the typed views in the holder's fields and routes taps
 * on the card container to the holder's onClick through a ViewHolderClickListener, while unbind
 * reverses all of this and may run once.
 */
package com.email.mailonline.gmomail.userinterface.detail.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class FilesManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilesManagerAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the click listener after the holder's own field has been set to
   * null.
   */
  private View cvContainerView;

  public FilesManagerAdapter$ViewHolder_ViewBinding(FilesManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string only names the field and method in the error Butter Knife raises when
    // the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.cv_container, "field 'cvContainer' and method 'onClick'");
    target.cvContainer = Utils.castView(view, R.id.cv_container, "field 'cvContainer'", CardView.class);
    cvContainerView = view;
    view.setOnClickListener(new ViewHolderClickListener(this, target));
    target.rltMain = Utils.findRequiredViewAsType(source, R.id.rlt_main, "field 'rltMain'", RelativeLayout.class);
    target.imvSelected = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'imvSelected'", ImageView.class);
    target.imvThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'imvThumbnail'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tvMoreInfo'", TextView.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
  }

  @Override
  public void unbind() {
    FilesManagerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvContainer = null;
    target.rltMain = null;
    target.imvSelected = null;
    target.imvThumbnail = null;
    target.tvName = null;
    target.tvMoreInfo = null;
    target.tvCapacity = null;

    cvContainerView.setOnClickListener(null);
    cvContainerView = null;
  }
}
